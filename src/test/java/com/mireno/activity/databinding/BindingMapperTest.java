package com.mireno.activity.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mapper turns an inflated layout into its binding: the store tab's layout gives its Impl with
 * the inflated views, the included title gives a binding of its own, and the title's listener
 * reaches the view the store screen handles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingMapperTest {

    @Test
    public void storeLayoutInflatesIntoItsBindingWithIncludedTitleAndListener() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar));
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, null, false);

        assertTrue(binding instanceof FragmentStoreBindingImpl);
        FragmentStoreBinding store = (FragmentStoreBinding) binding;
        assertSame(store.refreshLayout, store.getRoot().findViewById(R.id.refreshLayout));
        assertTrue(store.lyTitle instanceof FragmentStoreTitleBindingImpl);
        assertSame(store.getRoot(), store.lyTitle.getRoot().getParent());

        View[] clicked = new View[1];
        store.lyTitle.setListener(v -> clicked[0] = v);
        store.executePendingBindings();
        store.lyTitle.tvRight.performClick();
        assertEquals(R.id.tv_right, clicked[0].getId());
    }
}
