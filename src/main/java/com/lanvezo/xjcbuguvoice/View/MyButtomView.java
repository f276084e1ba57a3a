/*
 * Inflates view_my_buttom into itself and forwards taps on its cancel and sure views to one
 * listener, which the owner sets after construction; taps before that do nothing.
 */
package com.lanvezo.xjcbuguvoice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.R;

/**
 * Head row of a bottom dialog: cancel, title, sure.
 */
public class MyButtomView extends LinearLayout {
    private TextView mIdTitle;
    private onItemClickListener mListener;

    /**
     * Only the XML inflation constructor exists; the layout must hold id_title, id_cancel and
     * id_sure, or the lookups here return null.
     */
    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_my_buttom, this);
        mIdTitle = findViewById(R.id.id_title);
        findViewById(R.id.id_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick(v);
                }
            }
        });
        findViewById(R.id.id_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSureClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        mIdTitle.setText(title);
    }

    /**
     * Replaces any earlier listener; null turns both buttons off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
