/*
 * Shows each entry of names as one row inflated from item_mod and hands the tapped row's name to
 * onClick. The adapter keeps names by reference and reads it at bind and count time, so row count
 * and texts follow whatever the list holds then.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mods.pocket.edition.furniture.R;

/** One row per mod file name; a tap hands the name to onClick. */
public final class ModListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  public final List<String> names;
  public final Function1<String, Unit> onClick;

  public ModListAdapter(Context context, List<String> names, Function1<String, Unit> onClick) {
    this.context = context;
    this.names = names;
    this.onClick = onClick;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // RecyclerView.ViewHolder is abstract, hence the empty subclass; onBindViewHolder casts
    // itemView to TextView, so item_mod's root view must be a TextView.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mod, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    String name = names.get(position);
    ((TextView) holder.itemView).setText(name);
    // The listener captures this row's name, not its position, and is replaced on each bind, so a
    // recycled row reports the name it was last bound to.
    holder.itemView.setOnClickListener(v -> onClick.invoke(name));
  }

  @Override
  public int getItemCount() {
    return names.size();
  }
}
