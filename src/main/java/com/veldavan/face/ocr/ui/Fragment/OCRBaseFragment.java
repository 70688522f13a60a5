/*
 * Gives each page of OCRActivity its root view. onCreateView inflates the subclass's layout into
 * mRootView without attaching it to the container, then runs initView(), so a subclass can look up
 * its views from initView() onward.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavan.face.ocr.ui.OCRActivity;

/**
 * A page of OCRActivity: inflates getLayoutID() into mRootView, then calls initView().
 */
public abstract class OCRBaseFragment extends Fragment {

    public View mRootView;

    public abstract int getLayoutID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutID(), container, false);
        initView();
        return mRootView;
    }

    public void initView() {
    }

    /**
     * Searches only mRootView, so it works only once onCreateView has run.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public OCRActivity getOCRActivity() {
        // The cast assumes the page is hosted by OCRActivity.
        return (OCRActivity) getActivity();
    }
}
