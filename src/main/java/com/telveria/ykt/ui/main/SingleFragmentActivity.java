/*
 * Hosts any BaseFragment subclass on a screen of its own. showFragment stores the fragment class
 * name in the launch intent, and initFragment reads it back, builds the fragment through its
 * no-argument constructor and places it in flFragmentContent. Fragment arguments cannot be passed
 * this way.
 */
package com.telveria.ykt.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.SingleFragmentActivityBinding;
import com.telveria.ykt.framework.fragment.BaseFragment;

public class SingleFragmentActivity extends MainBaseActivity {
    private static final String FRAGMENT_NAME_KEY = "fragment_Name_key";

    private SingleFragmentActivityBinding binding;

    public static <T extends BaseFragment> void showFragment(Context context, Class<T> fragmentClass) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        // Only the class name travels in the intent, so the fragment must be constructible from it
        // alone.
        intent.putExtra(FRAGMENT_NAME_KEY, fragmentClass.getName());
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The flFragmentContent container comes from this layout and must exist before
        // initFragment replaces its content.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragment() {
        String fragmentName = getIntent().getStringExtra(FRAGMENT_NAME_KEY);
        try {
            // If the class cannot be found, accessed or constructed, the error is only printed and
            // the container stays empty.
            BaseFragment fragmentObject = (BaseFragment) Class.forName(fragmentName).newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flFragmentContent, fragmentObject);
            transaction.commit();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }
}
