package dynamic.school.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.ErrorHost;
import dynamic.school.bhujEngBoaSch.R;

/** Hosts the nav graph (start: the attendance screen) under a base toolbar. */
public class MainActivity extends AppCompatActivity implements ErrorHost {
    // kept from onCreate: screens may use the id "toolbar" for their own toolbars too
    private View toolbar;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        // Set only here, so setToolbarVisible and setProgressVisible must not run before onCreate;
        // each id must exist in activity_main.
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void showError(String message) {
        // Errors use LENGTH_LONG and stay longer than showMessage's LENGTH_SHORT.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setToolbarVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden toolbar gives up its space.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
