// Replacement for QMUI's arch module (not served): the activity base, an AppCompatActivity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty in this stub, unlike QMUI's activity, which adds swipe-back handling.
 */
public class QMUIActivity extends AppCompatActivity {
}
