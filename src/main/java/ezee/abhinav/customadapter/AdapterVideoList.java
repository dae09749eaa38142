/*
 * Shows video files from a list of File objects, one row each with the name, playback duration,
 * size on disk and a generated thumbnail. The duration, size and thumbnail are all computed during
 * every bind, on the thread that calls onBindViewHolder. Tapping a row calls the listener's
 * onItemClick. The options menu sends delete to onLongClick, and sends both rename and share to
 * onItemViewClicked. The two are told apart only by the static Utilities.rename_clicked flag,
 * which is set just before the call.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.General.Utilities;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.RecoringSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AdapterVideoList extends RecyclerView.Adapter<AdapterVideoList.DataHolder> {


    ArrayList<File> video_list = new ArrayList<>();
    Context context;
    OnItemClickListener listener;

    public AdapterVideoList(ArrayList<File> video_list, Context context, OnItemClickListener listener1) {
        this.video_list = video_list;
        this.context = context;
        this.listener = listener1;

    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_videos, parent, false);
        return new DataHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, final int position) {

        holder.txt_video_name.setText(video_list.get(position).getName());
        holder.txt_video_duration.setText(getTimeStamp(video_list.get(position).getAbsoluteFile()));
        holder.txt_video_name.setText(video_list.get(position).getName());
        holder.txt_video_size.setText(getFileSize(video_list.get(position).getAbsolutePath()));
        // MINI_KIND asks the platform for a small thumbnail. createVideoThumbnail returns null
        // when no frame can be decoded from the file.
        Bitmap thumnail = ThumbnailUtils.createVideoThumbnail(video_list.get(position).getAbsolutePath(),
                MediaStore.Images.Thumbnails.MINI_KIND);
        holder.imgv_preview.setImageBitmap(thumnail);
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(context, holder.textViewOptions);

                popup.inflate(R.menu.options_menu);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Rename and share both call onItemViewClicked with the same position. The
                        // listener reads Utilities.rename_clicked to tell them apart, so the flag
                        // must be assigned before the call, as each branch does.
                        switch (item.getItemId()) {
                            case R.id.rename:
                                Utilities.rename_clicked = true;
                                listener.onItemViewClicked(position);
                                return true;
                            case R.id.delete:
                                listener.onLongClick(position);
                                //handle delete action
                                return true;
                            case R.id.share:
                                Utilities.rename_clicked = false;
                                listener.onItemViewClicked(position);
                                return true;
                            // Unknown ids return false, so the menu's default handling still runs
                            // for them.
                            default:
                                return false;
                        }
                    }
                });
                //display the menu
                popup.show();
            }
        });

        // Tapping the row itself is wired apart from the options icon, through bind, and reports
        // onItemClick.
        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return video_list.size();
    }


    public class DataHolder extends RecyclerView.ViewHolder {

        TextView txt_video_name, txt_video_size, txt_video_duration, textViewOptions;
        ImageView imgv_preview;

        public DataHolder(View itemView) {
            super(itemView);
            txt_video_name = itemView.findViewById(R.id.txt_video_name);
            txt_video_size = itemView.findViewById(R.id.txt_video_size);
            txt_video_duration = itemView.findViewById(R.id.txt_video_duration);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);
            imgv_preview = itemView.findViewById(R.id.imgv_preview);
        }

        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

        }
    }


    /**
     * Builds "minutes:seconds " text, with a trailing space, from the duration in ms. For 125,000
     * ms, toMinutes gives 2 and toSeconds gives 125, minus 120 for the whole minutes leaves 5, so
     * the result is "2:5 ". Seconds are not zero-padded. Any exception, including one raised when
     * MediaPlayer.create returns null for a file it cannot open, gives an empty string.
     */
    public String getTimeStamp(File fl) {
        String duration;
        MediaPlayer mMediaPlayer;
        int timeTotal;
        try {
            String pv_File = Uri.fromFile(fl).toString();
            mMediaPlayer = MediaPlayer.create(context, Uri.parse(pv_File));
            timeTotal = mMediaPlayer.getDuration();
            // The player is released as soon as the duration is read, so no media resources stay
            // held for each bound row.
            mMediaPlayer.release();

            duration = String.format("%d:%d ", TimeUnit.MILLISECONDS.toMinutes(timeTotal),

                    TimeUnit.MILLISECONDS.toSeconds(timeTotal) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTotal)));

        } catch (Exception e) {
            duration = "";
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * File.length gives the size in bytes, or 0 for a missing file. Turning it into readable text
     * is left to RecoringSettingActivity.formatSize.
     */
    public String getFileSize(String path) {
        return RecoringSettingActivity.formatSize(new File(path).length());

    }

}
