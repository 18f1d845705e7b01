/*
 * AppCompatActivity subclass with no added fields or methods.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
