/*
 * Binds the pattern list to a RecyclerView and turns a tap on a row into a selection.
 * onBindViewHolder draws each PatternItem with its lock and highlight and sends the row's click to
 * select. select either opens PremiumActivity, or moves the highlight, stores the item in
 * MainActivity.selected and passes it with the seek bar's progress to the PatternListener.
 * selectedPosition is the state that bind and select share.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free.vibrator.massager.ivibrate.app.Application;
import free.vibrator.massager.ivibrate.app.R;
import free.vibrator.massager.ivibrate.app.ui.MainActivity;
import free.vibrator.massager.ivibrate.app.ui.PremiumActivity;

import java.util.List;

import model.PatternItem;

/**
 * The pattern list. A premium pattern is locked while the user is not premium: tapping it opens
 * the premium screen; any other tap selects the pattern and restarts vibration at the bar's level.
 */
public final class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.Holder>
{
    public final Context context;
    /**
     * Raw List whose every read is cast to PatternItem, so any other element type throws
     * ClassCastException on bind or select.
     */
    public final List list;
    /**
     * Adapter index of the highlighted row; each bind compares its position against it.
     */
    public int selectedPosition;
    public final PatternListener listener;

    public PatternAdapter(Context context, List list, int selectedPosition, PatternListener listener)
    {
        this.context = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pattern, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        PatternItem item = (PatternItem) list.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        // The lock is set to GONE when it does not apply, because a recycled holder keeps whatever
        // visibility its last item gave it.
        holder.lock.setVisibility(item.premium && !Application.ready ? View.VISIBLE : View.GONE);
        // Resource 0 clears the background, so a recycled row that was highlighted loses the
        // colour.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.pattern_selected : 0);
        // The position is read when the click happens, not taken from bind, so the row reports its
        // current index even after items have moved.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public void select(int position)
    {
        PatternItem item = (PatternItem) list.get(position);
        if (item.premium && !Application.ready)
        {
            context.startActivity(new Intent(context, PremiumActivity.class));
            return;
        }
        // Both the old and the new row are redrawn so the highlight moves; redrawing only the new
        // row would leave two rows coloured.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(position);
        // The cast ties this adapter to a MainActivity context; any other context throws here,
        // after the highlight has already moved.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.selected = item;
        // The second argument is the seek bar's level, which PatternListener calls mode; for
        // example, at level 3 a tap on row 1 passes that row's item and 3.
        listener.onPatternSelected(item, mainActivity.seekBar.getProgress());
    }

    public static final class Holder extends RecyclerView.ViewHolder
    {
        public final ImageView icon;
        public final TextView name;
        public final ImageView lock;

        public Holder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(R.id.ivPatternIcon);
            name = itemView.findViewById(R.id.tvPatternName);
            lock = itemView.findViewById(R.id.ivPatternLock);
        }
    }
}
