/*
 * Drives N's address book and edit form, and O's address list and edit screen, against the
 * addresses in the server's state. Each test logs in through ShopRule, whose user starts with one
 * address, the default. The tests tap through the screens with the Buying helpers and then check
 * both the shown rows and State.User.addresses. The last test logs both apps in, so an edit or
 * delete made in O's screens must show up when N's book reloads. N's book is paused and stopped
 * while another screen is on top, and restarted so that it loads its list again.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.ActivityAddress;
import com.mireno.activity.ActivityAddressList;
import com.mireno.activity.OTests;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.AddressManageActivity;
import com.mireno.activity.ui.activity.EditAddressActivity;
import com.talnolin.dalbelix.view.AddressEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void anAddressAddedWithItsRegionJoinsTheAddressBook() {
        // The seeded user has one address, so the book first shows a single row.
        State.User u = shop.login();
        ActivityController<AddressManageActivity> book = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)).setup();
        RecyclerView rows = book.get().findViewById(R.id.recyclerview_address);
        // The rows arrive from a request answered off the main thread, so the count is polled
        // rather than read once.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        tap(book.get().findViewById(R.id.rl_add_address));
        EditAddressActivity edit = Screens.startNext(EditAddressActivity.class);
        // The book goes to the background while the form is on top; start().resume() further down
        // is what makes it show the new address.
        book.pause().stop();
        // a new address has nothing to delete, and only its one 保存 shows
        assertFalse(edit.findViewById(R.id.rl_edit).isShown() || edit.findViewById(R.id.tv_edit_sava).isShown());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) edit.findViewById(R.id.et_address)).setText("南京路1号");
        // saved before a region is picked: asked for one, and nothing is stored (two addresses at the end)
        tap(edit.findViewById(R.id.tv_sava));
        assertEquals("请选择省市区", Screens.toast());
        tap(edit.findViewById(R.id.tv_select_city));
        // The region picker is a plain Dialog, so it is recognised by its province wheel. No wheel
        // is moved before confirming, so the checks further down only ask for non-empty province
        // and district names.
        Dialog regions = dialog(Dialog.class, d -> d.findViewById(R.id.prov_pv) != null);
        tap(regions.findViewById(R.id.tv_select));
        tap(edit.findViewById(R.id.tv_sava));
        // The stored addresses are read only after the form has finished, not straight after the
        // tap on save.
        waitFor(edit::isFinishing);

        assertEquals(2, u.addresses.size());
        State.Address added = u.addresses.get(u.addresses.size() - 1);
        assertEquals("李四", added.consignee);
        assertFalse(added.provinceName.isEmpty());
        assertFalse(added.districtName.isEmpty());
        book.start().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // 默认 shows once, on the default address alone
        String first = texts(row(rows, u.addresses.get(0).address));
        // Equal first and last indexes mean 默认 | occurs at most once in the row's text; the next
        // assertion makes it exactly once.
        assertEquals(first, first.indexOf("默认 | "), first.lastIndexOf("默认 | "));
        assertTrue(first, first.contains("默认 | "));
        View addedRow = row(rows, "南京路1号");
        assertFalse(texts(addedRow), texts(addedRow).contains("默认"));
        // the row's 编辑 opens that address's form
        tap((View) Screens.withText(addedRow, "编辑").getParent());
        EditAddressActivity form = Screens.startNext(EditAddressActivity.class);
        // The form opened from the row is filled from that address, so its name field shows 李四.
        assertEquals("李四", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void anAddressDeletedFromItsLongPressLeavesTheBook() {
        State.User u = shop.login();
        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyclerview_address);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A long press on the only row opens the CustomDialog, and its delete view sends the
        // removal.
        rows.getChildAt(0).performLongClick();
        tap(dialog(com.mireno.activity.dialog.CustomDialog.class).findViewById(R.id.tv_delete));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(u.addresses.isEmpty());
        // Once the last address is gone, the empty-list view shows in place of the rows.
        assertTrue(book.findViewById(R.id.tv_nodata).isShown());
    }

    /** O's address book keeps the same addresses: what it edits, then deletes, is so in N's book. */
    @Test
    public void anAddressEditedThenDeletedInOsBookIsSoInNsBook() {
        shop.login();
        // Both apps log in as the same user, so they read and change the same addresses on the
        // server.
        OTests.login();
        ActivityAddressList oBook = Robolectric.buildActivity(ActivityAddressList.class).setup().get();
        ListView oRows = oBook.findViewById(R.id.address_list);
        waitFor(() -> oRows.getAdapter().getCount() == 1);
        // The row view is built straight from the adapter and is never attached to the list. It is
        // kept and reused for the click here and the long press later.
        View oRow = oRows.getAdapter().getView(0, null, oRows);
        assertEquals(View.VISIBLE, oRow.findViewById(R.id.default_address).getVisibility()); // the default's 默认
        oRows.performItemClick(oRow, 0, 0);
        ActivityAddress edit = Screens.startNext(ActivityAddress.class);
        // the default opens with its box ticked, so a save keeps it the default
        CheckBox box = edit.findViewById(R.id.btn_default_address);
        assertEquals("已设为默认收货地址", box.getText().toString());
        assertTrue(box.isChecked());
        tap(edit.findViewById(R.id.textView2)); // 编辑: the regions load with the address's own picked
        Spinner district = edit.findViewById(R.id.district);
        // The district spinner is filled by a request, so the test waits until the address's own
        // district, 徐汇区, is selected before editing.
        waitFor(() -> "徐汇区".equals(String.valueOf(district.getSelectedItem())));
        EditText street = ((AddressEditText) edit.findViewById(R.id.address)).getEditText();
        street.setText("漕溪北路200号");
        // A second tap on the same view saves the edit; the region area hiding marks the end of
        // the save.
        tap(edit.findViewById(R.id.textView2));
        waitFor(() -> !edit.findViewById(R.id.zone_container).isShown());

        ActivityController<AddressManageActivity> nBook = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)).setup();
        RecyclerView nRows = nBook.get().findViewById(R.id.recyclerview_address);
        waitFor(() -> nRows.getAdapter().getItemCount() == 1);
        // N's book is built only after O's save, so its one row must already show the new street.
        assertNotNull(row(nRows, "漕溪北路200号"));
        nBook.pause().stop();

        // The long-click listener is called directly, because the row view was never attached to
        // oRows.
        oRows.getOnItemLongClickListener().onItemLongClick(oRows, oRow, 0, 0);
        // The confirm dialog is told apart by its message text, and button1 confirms it.
        tap(dialog(Dialog.class, d -> d.findViewById(R.id.message) != null && d.isShowing()
                && "确认删除该地址吗？".equals(((TextView) d.findViewById(R.id.message)).getText().toString()))
                .findViewById(R.id.button1));
        // Waiting for the 删除成功 dialog keeps N's book from reloading before the server has dropped
        // the address.
        dialog(Dialog.class, d -> d.findViewById(R.id.message) != null
                && "删除成功".equals(((TextView) d.findViewById(R.id.message)).getText().toString()));
        nBook.start().resume();
        waitFor(() -> nRows.getAdapter().getItemCount() == 0);
        assertTrue(nBook.get().findViewById(R.id.tv_nodata).isShown());
    }
}
