/*
 * An empty activity: onCreate only runs the superclass setup and sets no layout.
 */
package ru.welrizo.ProfitButtonDemo;

import android.app.Activity;
import android.os.Bundle;

public class SecondActivity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }
}
