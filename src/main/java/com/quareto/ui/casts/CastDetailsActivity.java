package com.quareto.ui.casts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.data.model.credits.Cast;

/**
 * A cast member's screen, opened with the member under the extra "cast". It shows the member's
 * name; the member's titles come with the browse screens.
 */
public class CastDetailsActivity extends AppCompatActivity {

    public Cast cast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        cast = getIntent().getParcelableExtra("cast");
        TextView name = findViewById(R.id.cast_name);
        name.setText(cast != null ? cast.getName() : null);
    }
}
