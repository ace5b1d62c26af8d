/*
 * Robolectric tests of the six-cell code entry PhoneCode. They type into its et_code EditText and
 * then check four things: the text in the six cell TextViews, which underline has the focus
 * colour, what the input listener was told, and whether the soft keyboard is showing. setUp places
 * a new PhoneCode in a fresh Activity and records each listener call in reports. It also focuses
 * the EditText and opens the keyboard first, so a test can see whether the view later closes it.
 */
package com.lorlator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valbetro.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest {
    /**
     * Both arrays are in display order, so index i is cell or underline number i + 1; cells() and
     * focusedLine() rely on that order.
     */
    private static final int[] CELLS = {R.id.tv_code1, R.id.tv_code2, R.id.tv_code3, R.id.tv_code4, R.id.tv_code5, R.id.tv_code6};
    private static final int[] LINES = {R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6};

    private PhoneCode phoneCode;
    private EditText et;
    private InputMethodManager imm;
    /**
     * Listener calls in arrival order: "input" for onInput and "success <code>" for onSucess, so a
     * test can assert both the sequence and the code.
     */
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        phoneCode = new PhoneCode(activity);
        activity.setContentView(phoneCode);
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                reports.add("success " + code);
            }

            @Override
            public void onInput() {
                reports.add("input");
            }
        });
        et = phoneCode.findViewById(R.id.et_code);
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is opened here so that the later assertFalse shows PhoneCode closed it,
        // rather than it never having been open.
        et.requestFocus();
        imm.showSoftInput(et, 0);
    }

    private String cells() {
        StringBuilder sb = new StringBuilder();
        // Each cell is wrapped in brackets so empty cells stay visible: typing "12" renders as
        // "[1][2][][][][]".
        for (int id : CELLS) {
            sb.append('[').append(((TextView) phoneCode.findViewById(id)).getText()).append(']');
        }
        return sb.toString();
    }

    /** The number (1..6) of the one underline drawn in the focus colour. */
    private int focusedLine() {
        int focused = 0;
        for (int i = 0; i < LINES.length; i++) {
            int color = ((ColorDrawable) phoneCode.findViewById(LINES[i]).getBackground()).getColor();
            // Each underline must be either the focus colour or #999999; any other colour fails,
            // and so does a second focused underline, because focused must still be 0 when a match
            // is found. A result of 0 means no underline is focused.
            if (color == Color.parseColor("#40CABA")) {
                assertEquals("only one underline is focused", 0, focused);
                focused = i + 1;
            } else {
                assertEquals(Color.parseColor("#999999"), color);
            }
        }
        return focused;
    }

    @Test
    public void typingFillsCellsUntilSixThenDeleteClears() {
        et.setText("12");
        assertEquals("[1][2][][][][]", cells());
        // Two characters put focus on the next empty cell, number 3, with a single onInput report
        // and no success yet.
        assertEquals(3, focusedLine());
        assertEquals("[input]", reports.toString());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        et.setText("123456");
        assertEquals("[1][2][3][4][5][6]", cells());
        assertEquals(6, focusedLine());
        // Reaching six characters adds a success report carrying the code, not a second "input",
        // and the keyboard is expected to close.
        assertEquals("[input, success 123456]", reports.toString());
        assertEquals("123456", phoneCode.getPhoneCode());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Clearing the text and then sending a DEL key-up is expected to empty every cell, move
        // focus back to underline 1 and end with an onInput report.
        et.setText("");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("[][][][][][]", cells());
        assertEquals(1, focusedLine());
        assertEquals("", phoneCode.getPhoneCode());
        assertEquals("input", reports.get(reports.size() - 1));
    }

    @Test
    public void moreThanSixShowsSixAndKeepsKeyboard() {
        et.setText("1234567");
        // With seven characters the cells show only the first six, yet getPhoneCode returns all
        // seven. No success is reported and the keyboard stays open, unlike the six-character case
        // above.
        assertEquals("[1][2][3][4][5][6]", cells());
        assertEquals(6, focusedLine());
        assertEquals("[input]", reports.toString());
        assertEquals("1234567", phoneCode.getPhoneCode());
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

}
