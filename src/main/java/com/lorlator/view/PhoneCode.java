/*
 * A six-cell code entry: one EditText takes the typing, and each change splits its text into the
 * shared codes array. showCode copies that array into six TextViews, setColor highlights the
 * underline of the next cell, and callBack reports to the listener. Text changes and delete-key
 * releases both refresh the display. Reaching exactly six characters hides the soft keyboard and
 * fires onSucess with the joined code. Both constructors run loadView, because every field it
 * looks up is used later without a null check.
 */
package com.lorlator.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlator.config.AppConfig;

public class PhoneCode extends RelativeLayout {
    private Context context;
    private InputMethodManager imm;

    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private TextView tv_code5;
    private TextView tv_code6;
    private View v1;
    private View v2;
    private View v3;
    private View v4;
    private View v5;
    private View v6;
    private EditText et_code;

    /**
     * Last snapshot of the input text, one char per typed character. It is null until the first
     * refresh, and showCode, setColor and callBack are only reached after it is assigned.
     */
    private char codes[];

    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    private void loadView() {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The layout and the ids are resolved by name through AppConfig.resourceId. Inflating with
        // this as root attaches the layout directly under this RelativeLayout, so the views found
        // below are its children.
        View view = LayoutInflater.from(context).inflate(AppConfig.resourceId(context, "yysdkphone_code", "layout"), this);

        initView(view);
        initEvent();
    }

    private void initView(View view) {
        tv_code1 = view.findViewById(AppConfig.resourceId(context, "tv_code1", "id"));
        tv_code2 = view.findViewById(AppConfig.resourceId(context, "tv_code2", "id"));
        tv_code3 = view.findViewById(AppConfig.resourceId(context, "tv_code3", "id"));
        tv_code4 = view.findViewById(AppConfig.resourceId(context, "tv_code4", "id"));
        tv_code5 = view.findViewById(AppConfig.resourceId(context, "tv_code5", "id"));
        tv_code6 = view.findViewById(AppConfig.resourceId(context, "tv_code6", "id"));

        et_code = view.findViewById(AppConfig.resourceId(context, "et_code", "id"));

        v1 = view.findViewById(AppConfig.resourceId(context, "v1", "id"));
        v2 = view.findViewById(AppConfig.resourceId(context, "v2", "id"));
        v3 = view.findViewById(AppConfig.resourceId(context, "v3", "id"));
        v4 = view.findViewById(AppConfig.resourceId(context, "v4", "id"));
        v5 = view.findViewById(AppConfig.resourceId(context, "v5", "id"));
        v6 = view.findViewById(AppConfig.resourceId(context, "v6", "id"));

    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped here, so clearing the last character leaves codes
                // unchanged. The delete-key listener below re-reads the text, which covers that
                // case by assigning an empty array.
                if (s != null && s.length() > 0) {
                    codes = s.toString().toCharArray();
                    showCode();

                    // Exactly six characters counts as complete. Longer text still shows only the
                    // first six cells and does not hide the keyboard.
                    if (codes.length == 6) {
                        imm.hideSoftInputFromWindow(et_code.getWindowToken(), 0);
                    }
                }
            }
        });

        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This acts only on key-up of DEL and reads the current text instead of relying on
                // codes. Returning false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    codes = et_code.getText().toString().toCharArray();
                    showCode();
                }

                return false;
            }
        });
    }

    private void showCode() {
        String code1 = "";
        String code2 = "";
        String code3 = "";
        String code4 = "";
        String code5 = "";
        String code6 = "";

        // Each cell takes the character at its index when one exists and is cleared otherwise. For
        // example, codes "12" fills cells 1 and 2 and blanks cells 3 to 6; characters past the
        // sixth are never shown.
        if (codes.length >= 1) {
            code1 = String.valueOf(codes[0]);
        }
        if (codes.length >= 2) {
            code2 = String.valueOf(codes[1]);
        }
        if (codes.length >= 3) {
            code3 = String.valueOf(codes[2]);
        }
        if (codes.length >= 4) {
            code4 = String.valueOf(codes[3]);
        }
        if (codes.length >= 5) {
            code5 = String.valueOf(codes[4]);
        }
        if (codes.length >= 6) {
            code6 = String.valueOf(codes[5]);
        }

        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);
        tv_code5.setText(code5);
        tv_code6.setText(code6);

        setColor();
        callBack();
    }

    private void setColor() {
        int color_default = Color.parseColor("#999999");
        int color_focus = Color.parseColor("#40CABA");

        v1.setBackgroundColor(color_default);
        v2.setBackgroundColor(color_default);
        v3.setBackgroundColor(color_default);
        v4.setBackgroundColor(color_default);
        v5.setBackgroundColor(color_default);
        v6.setBackgroundColor(color_default);

        // The highlighted underline marks the cell the next character goes into: length 0
        // highlights v1 and length 3 highlights v4. At five or more v6 stays highlighted,
        // including when all six are filled.
        if (codes.length == 0) {
            v1.setBackgroundColor(color_focus);
        }
        if (codes.length == 1) {
            v2.setBackgroundColor(color_focus);
        }
        if (codes.length == 2) {
            v3.setBackgroundColor(color_focus);
        }
        if (codes.length == 3) {
            v4.setBackgroundColor(color_focus);
        }
        if (codes.length == 4) {
            v5.setBackgroundColor(color_focus);
        }
        if (codes.length >= 5) {
            v6.setBackgroundColor(color_focus);
        }
    }

    private void callBack() {
        if (onInputListener != null) {
            // onSucess fires on every refresh that sees exactly six characters, so it can be
            // reported more than once for the same code. Any other length, including zero, reports
            // onInput.
            if (codes.length == 6) {
                onInputListener.onSucess(getPhoneCode());
            } else {
                onInputListener.onInput();
            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Joins codes back into a string. It returns "" before any input or when the last refresh saw
     * empty text.
     */
    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();

        if (codes != null && codes.length > 0) {
            for (char code : codes) {
                sb.append(code);
            }
        }

        return sb.toString();
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
