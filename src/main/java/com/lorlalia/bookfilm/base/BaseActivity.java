/*
 * Base screen that builds its view tree from a subclass-supplied view binding, shows it, switches
 * the window to fullscreen, and then calls init followed by initListener; subclasses fill in those
 * three hooks and can use binding from init onward.
 */
package com.lorlalia.bookfilm.base;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();

    public T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = setBinding();
        setContentView(binding.getRoot());

        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        init();

        initListener();
    }

    public abstract T setBinding();

    public abstract void init();

    public abstract void initListener();

    public void showToast(String content) {
        // Posting through runOnUiThread lets callers on background threads show a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
