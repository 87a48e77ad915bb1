/*
 * Guide screen: onCreate binds the views, fixes currentTime at launch, builds today's EpgState and
 * its header label, creates the view model and registers a pre-draw listener on the times header.
 * loadEpg loads guide data for selectedGroup over the bounds of epgState. The listener classes
 * read and write this activity's public fields directly.
 */
package audytv.com.presentation.view.activity;

import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import app.core.presentation.model.*;
import app.core.presentation.view.adapter.*;
import app.presentation.listener.*;
import audytv.com.*;
import audytv.com.presentation.view.custom.*;

import java.text.*;
import java.util.*;

public class EpgActivity extends AppCompatActivity {
    /**
     * Taken once in onCreate, and both the selection panel and the adapter's starting window use
     * this value.
     */
    public long currentTime;
    public long timelineStart;
    public String selectedDay;
    public int selectedPosition;
    /**
     * Set by the group filter dialog, passed to loadEpg, and sent to PlaybackActivity as the group
     * extra.
     */
    public String selectedGroup;
    public EpgState epgState;
    public EpgViewModel viewModel;
    public EpgAdapter epgAdapter;
    public int headerSpacing;
    public int epgSpacing;
    public int timelineOffset;
    public int dateColumnWidth;
    public int tvWhiteColor;
    public LeanbackRecyclerView epgRecyclerView;
    public TextView channelFilter;
    public View timesHeader;
    public TextView headerCurrentDate;
    public View datePicker;
    public View prevIntervalButton;
    public View nextIntervalButton;
    public TextView currentProgramTitle;
    public TextView currentProgramDesc;
    public TextView programDuration;
    public ImageView currentProgramLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        epgRecyclerView = findViewById(R.id.epg_list);
        channelFilter = findViewById(R.id.channel_filter);
        timesHeader = findViewById(R.id.times_header);
        headerCurrentDate = findViewById(R.id.header_current_date);
        datePicker = findViewById(R.id.date_picker);
        prevIntervalButton = findViewById(R.id.prev_interval);
        nextIntervalButton = findViewById(R.id.next_interval);
        currentProgramTitle = findViewById(R.id.current_program_title);
        currentProgramDesc = findViewById(R.id.current_program_desc);
        programDuration = findViewById(R.id.program_duration);
        currentProgramLogo = findViewById(R.id.current_program_logo);
        // 8 dp in pixels for both spacings, and guide rows are six of these tall.
        headerSpacing = epgSpacing = (int) (8 * getResources().getDisplayMetrics().density);
        currentTime = System.currentTimeMillis();
        // With day offset 0, the bounds run from today's midnight to the next.
        epgState = new EpgState(currentTime, 0);
        selectedDay = new SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(epgState.startTime);
        viewModel = new EpgViewModel();
        timesHeader.getViewTreeObserver().addOnPreDrawListener(new EpgPreDrawListener(this));
    }

    public boolean isTouchScreen() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public void loadEpg() {
        // Loads the whole day from epgState, not just the adapter's window, so paging the window
        // needs no reload, and results arrive on viewModel.epgData.
        viewModel.load(this, selectedGroup, epgState.startTime, epgState.endTime);
    }
}
