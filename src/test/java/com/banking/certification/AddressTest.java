/*
 * Runs the delivery address screens in Robolectric against the test server, seeding accounts with
 * loginAs and addresses with direct API calls. Here next waits for the started screen, because the
 * settings row and the list start screens only after the server answers. rows and save wait in the
 * same way for list reloads and for the editor to close. Screen checks are followed, where useful,
 * by a GetAddress call to confirm what the server stored.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.activity.EditAddressActivity;
import com.banking.certification.activity.SetAddressActivity;
import com.banking.certification.activity.SetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Delivery addresses: 设置 → 收货地址 → the editor (with the city picker) or the address list. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServerTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to start its next screen and checks which one. */
    private static Intent next(final Activity a, Class<?> expected) {
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Waits until the address list shows n rows; returns the list. */
    private static RecyclerView rows(SetAddressActivity a, int n) {
        final RecyclerView list = a.findViewById(R.id.address_list);
        // The adapter count changes when the server's answer arrives; idling the looper afterwards
        // lets the RecyclerView lay out the rows before rowText reads its children.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out child views, which match adapter positions only while the
        // list shows from its first row.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Opens the city picker and taps one of its buttons. */
    private static void pickArea(EditAddressActivity edit, int button) {
        // The tap opens the city picker as an AlertDialog. Its positive button accepts the preset
        // choice, which the first test reads back as 北京市北京市海淀区, and its negative button cancels.
        // Idling lets the button's posted work run before the caller reads the field.
        edit.findViewById(R.id.sel_address_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 保存 and waits until the server's answer closes the editor. */
    private static void save(EditAddressActivity edit) {
        edit.findViewById(R.id.edit_save_tv).performClick();
        // The editor closes only after the server answers the save.
        waitFor(edit::isFinishing);
    }

    @Test
    public void firstAddressIsAddedWithPickedAreaThenListed() throws IOException {
        loginAs("13800002001");
        // The same settings row opens the editor while the account has no address, and opens the
        // list once one exists, as the second tap below shows.
        SetingActivity seting = open(SetingActivity.class, null);
        seting.findViewById(R.id.show_address_layout).performClick();
        EditAddressActivity edit = open(EditAddressActivity.class, next(seting, EditAddressActivity.class));
        type(edit, R.id.edit_add_name, "王五");
        type(edit, R.id.edit_add_phone, "13900000000");
        pickArea(edit, AlertDialog.BUTTON_POSITIVE);
        assertEquals("北京市北京市海淀区", text(edit, R.id.address_tv));
        type(edit, R.id.edit_jtaddress, "中关村大街1号");
        save(edit);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        seting.findViewById(R.id.show_address_layout).performClick();
        SetAddressActivity list = open(SetAddressActivity.class, next(seting, SetAddressActivity.class));
        RecyclerView rows = rows(list, 1);
        assertEquals("王五", rowText(rows, 0, R.id.address_item_name));
        assertEquals("13900000000", rowText(rows, 0, R.id.phone_num));
        assertEquals("中关村大街1号", rowText(rows, 0, R.id.address_tv));
        // The server stores the area exactly as the editor shows it.
        assertTrue(call("/api/User/GetAddress", null).contains("\"Area\":\"北京市北京市海淀区\""));
    }

    @Test
    public void editedAddressIsSavedListReloadsThenDeleted() throws IOException {
        loginAs("13800002002");
        // Seeds one default address through the API so the list has a row to edit.
        call("/api/User/EditAddress", "{\"Name\":\"赵六\",\"Phone\":\"13700000000\",\"IsDefault\":true,"
                + "\"Area\":\"上海市上海市黄浦区\",\"Address\":\"南京东路1号\"}");
        SetAddressActivity list = open(SetAddressActivity.class, null);
        final View editRow = rows(list, 1).getChildAt(0).findViewById(R.id.edit_Address_tv);
        final ShadowActivity.IntentForResult[] tapped = new ShadowActivity.IntentForResult[1];
        // the row drops taps less than 1 s after the previous one, so tap until it answers
        waitFor(() -> editRow.performClick() && (tapped[0] = shadowOf(list).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult started = tapped[0];
        // The editor is started for a result with this request code; receiveResult below is
        // matched through the same intent.
        assertEquals(17476, started.requestCode);
        EditAddressActivity edit = open(EditAddressActivity.class, started.intent);
        // The editor comes up filled from the row it was opened for.
        assertEquals("赵六", text(edit, R.id.edit_add_name));
        assertEquals("上海市上海市黄浦区", text(edit, R.id.address_tv));
        type(edit, R.id.edit_jtaddress, "南京东路2号");
        save(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Delivering the editor's result, even RESULT_CANCELED, makes the list reload from the
        // server, so the saved address appears.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        final RecyclerView rows = list.findViewById(R.id.address_list);
        // Both the child count and the text are awaited, because the rows are rebuilt after the
        // reload answer.
        waitFor(() -> rows.getChildCount() == 1 && "南京东路2号".equals(rowText(rows, 0, R.id.address_tv)));
        assertEquals(1, rows.getAdapter().getItemCount());

        final View delRow = rows.getChildAt(0).findViewById(R.id.del_Address_tv);
        // Tapped repeatedly like the edit link until the deletion toast appears; the list then
        // empties once the server answers.
        waitFor(() -> delRow.performClick() && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertFalse(call("/api/User/GetAddress", null).contains("南京东路"));
    }

    @Test
    public void editorRefusesEmptyFieldsAndKeepsAreaOnCancel() {
        // No login is needed here: the empty area is refused locally, before any request.
        EditAddressActivity edit = open(EditAddressActivity.class, null);
        type(edit, R.id.edit_add_name, "王五");
        type(edit, R.id.edit_add_phone, "13900000000");
        // Cancelling the picker shows a toast and leaves the area blank, so saving hits the
        // empty-field check.
        pickArea(edit, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(edit, R.id.address_tv));
        type(edit, R.id.edit_jtaddress, "中关村大街1号");
        edit.findViewById(R.id.edit_save_tv).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void addressRowWithoutLoginShowsServerMessage() {
        // Without loginAs, the settings row gets a refusal from the server, shows its message and
        // starts no screen.
        SetingActivity seting = open(SetingActivity.class, null);
        seting.findViewById(R.id.show_address_layout).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(seting).getNextStartedActivity());
    }
}
