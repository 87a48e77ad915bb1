/*
 * One-shot setup that runs just before the EPG activity's times header first draws. Once the
 * header widths are known, it computes the timeline offsets, builds the EpgAdapter, wires the
 * list, button and adapter callbacks to listeners in this package, starts observing EPG data and
 * triggers the first load. It unregisters itself first so the setup happens once, and returns
 * false to cancel that one draw pass.
 */
package app.presentation.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import audytv.com.R;
import audytv.com.presentation.view.activity.EpgActivity;

import app.core.presentation.model.EpgState;
import app.core.presentation.view.adapter.EpgAdapter;
import app.core.presentation.view.epg.base.EpgPresenter;
import app.core.util.ImageUtils;

public class EpgPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EpgActivity activity;

    public EpgPreDrawListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed only through a live observer, because calling a dead
        // ViewTreeObserver throws.
        if (this.activity.timesHeader.getViewTreeObserver().isAlive()) {
            this.activity.timesHeader.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // The timeline starts after the header width minus the date label width, plus spacing. For
        // example, a 1000 px header, a 200 px date and 10 px spacing give 1000 - 200 + 10 = 810,
        // and the date column width below becomes 200 + 10 = 210.
        int startOffset = (this.activity.timesHeader.getWidth() - this.activity.headerCurrentDate.getWidth()) + this.activity.headerSpacing;
        EpgActivity epgActivity = this.activity;
        int endOffset = epgActivity.headerCurrentDate.getWidth() + epgActivity.headerSpacing;
        // The adapter must exist before the focus controller, the callbacks and setAdapter below
        // use it. It gets the start offset and the EPG state's start and end times.
        epgActivity.epgAdapter = new EpgAdapter(startOffset, epgActivity.epgState.startTime, epgActivity.epgState.endTime, epgActivity);
        epgActivity.timelineOffset = startOffset;
        epgActivity.dateColumnWidth = endOffset;
        EpgState epgState = epgActivity.epgState;
        // Both the timeline start and the displayed current time begin at the state's current
        // time.
        epgActivity.timelineStart = epgState.currentTime;
        epgActivity.currentTime = epgState.currentTime;
        epgActivity.tvWhiteColor = epgActivity.getResources().getColor(R.color.lb_tv_white);
        epgActivity.epgRecyclerView.setOnKeyListener(new EpgKeyListener(epgActivity));
        epgActivity.epgRecyclerView.setWindowAlignmentOffsetPercent(52.2f);
        epgActivity.epgRecyclerView.setVerticalSpacing(epgActivity.epgSpacing);
        // Focus control is enabled only on non-touch devices, where navigation is by keys.
        if (!epgActivity.isTouchScreen()) {
            EpgPresenter epgPresenter = epgActivity.epgAdapter;
            if (epgPresenter != null) {
                epgPresenter.focusController.enable();
            }
        }
        epgActivity.epgRecyclerView.setOnItemSelectedListener(new EpgItemSelectedListener(epgActivity));
        epgActivity.epgRecyclerView.setOnItemClickListener(new EpgItemClickListener(epgActivity));
        epgActivity.epgRecyclerView.setOnItemOverScrollListener(new EpgOverScrollListener(epgActivity));
        epgActivity.datePicker.setOnClickListener(new DatePickerClickListener(epgActivity));
        epgActivity.channelFilter.setOnClickListener(new ChannelFilterClickListener(epgActivity));
        epgActivity.epgAdapter.itemCallback = new EpgGuideCallback(epgActivity);
        epgActivity.epgAdapter.programCallback = new EpgProgramCallback(epgActivity);
        epgActivity.prevIntervalButton.setOnClickListener(new PrevIntervalClickListener(epgActivity));
        epgActivity.nextIntervalButton.setOnClickListener(new NextIntervalClickListener(epgActivity));
        // On touch screens the interval buttons keep their layout visibility; otherwise they are
        // shown for key navigation.
        if (!epgActivity.isTouchScreen()) {
            epgActivity.prevIntervalButton.setVisibility(View.VISIBLE);
            epgActivity.nextIntervalButton.setVisibility(View.VISIBLE);
        }
        epgActivity.epgAdapter.channelCallback = new EpgChannelCallback(epgActivity);
        epgActivity.epgAdapter.scrollCallback = new EpgGuideScrollCallback(epgActivity);
        epgActivity.epgRecyclerView.setAdapter(epgActivity.epgAdapter);
        // Observing with the activity as lifecycle owner ties delivery of EPG data to the
        // activity's lifecycle.
        epgActivity.viewModel.epgData.observe(epgActivity, new EpgDataObserver(epgActivity));
        // Placeholder program info is set only when all three views exist; the logo call gets a
        // null image argument and "?".
        if (epgActivity.currentProgramTitle != null && epgActivity.currentProgramDesc != null && epgActivity.programDuration != null) {
            epgActivity.currentProgramTitle.setText("No information available");
            epgActivity.currentProgramTitle.setTextColor(epgActivity.tvWhiteColor);
            epgActivity.currentProgramDesc.setText("");
            epgActivity.programDuration.setText("-- - --");
            ImageUtils.loadImage(epgActivity.currentProgramLogo.getContext(), epgActivity.currentProgramLogo, null, "?");
        }
        // The group starts as "All Channels" in both the view model and the activity, so the two
        // agree before the first load.
        epgActivity.viewModel.selectedGroup.setValue("All Channels");
        epgActivity.selectedGroup = "All Channels";
        epgActivity.loadEpg();
        // Returning false cancels this draw pass. Later passes draw normally because the listener
        // is no longer registered.
        return false;
    }
}
