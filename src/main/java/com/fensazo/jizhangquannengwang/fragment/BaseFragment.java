/*
 * Abstract support-library Fragment base whose onCreate only calls the superclass and reads the
 * host activity into a local.
 */
package com.fensazo.jizhangquannengwang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
    }


}
