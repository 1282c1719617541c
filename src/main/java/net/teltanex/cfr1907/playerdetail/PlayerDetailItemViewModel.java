/*
 * Wraps one Player for a single pager page. It turns the raw position text into a localized role
 * label and opens the player's avatar full screen when the image is tapped. The activity is held
 * so it can read string resources and start the image viewer.
 */
package net.teltanex.cfr1907.playerdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;

/**
 * PlayerDetailItemViewModel
 * Features: navigate to full screen image
 */
public class PlayerDetailItemViewModel {

    private Activity activity;
    private Player player;

    PlayerDetailItemViewModel(Activity activity, Player player) {
        this.activity = activity;
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * get position
     * @return player position full
     */
    public String getPosition() {
        String position = player.getPosition();
        // Most roles are decided by the first three letters alone, matched without case, so two
        // spellings of a role share one branch. For example, "Defender" gives "def" and returns
        // the defender label, and "Midfielder" gives "mid" and returns the midfielder label.
        String cap = position.substring(0, 3).toLowerCase();
        if (cap.equalsIgnoreCase("por") || cap.equalsIgnoreCase("goa")) {
            return activity.getString(R.string.header_player_goalkeeper);
        } else if (cap.equalsIgnoreCase("fun") || cap.equalsIgnoreCase("def")) {
            return activity.getString(R.string.header_player_defender);
        } else if (cap.equalsIgnoreCase("mij") || cap.equalsIgnoreCase("mid")) {
            return activity.getString(R.string.header_player_midfielder);
        } else if (cap.equalsIgnoreCase("ata") || cap.equalsIgnoreCase("for")) {
            return activity.getString(R.string.header_player_forward);
        } else if (cap.equalsIgnoreCase("mas")) {
            return activity.getString(R.string.header_player_masseur);
        } else if (cap.equalsIgnoreCase("med")) {
            return activity.getString(R.string.header_player_doctor);
        } else if (cap.equalsIgnoreCase("fiz")) {
            return activity.getString(R.string.header_player_physiotherapist);
        } else if (cap.equalsIgnoreCase("pre")) {
            return activity.getString(R.string.header_player_physical_trainer);
        } else if (position.equalsIgnoreCase("Antrenor Principal")) {
            return activity.getString(R.string.header_player_main_coach);
        } else if (position.equalsIgnoreCase("Antrenor Secund")) {
            return activity.getString(R.string.header_player_second_coach);
        } else if (position.equalsIgnoreCase("Antrenor cu portarii")) {
            return activity.getString(R.string.header_player_goalkeepers_coach);
        }
        // Any position that matches none of the checks above is labeled as technical staff.
        return activity.getString(R.string.header_player_technical_staff);
    }

    /**
     * navigate to full screen image
     * @param view view source
     */
    public void openImage(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The viewer reads the avatar URL from this extra key.
        intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.ImageUrl", player.getAvatar());
        // From Lollipop on, the tapped view animates into the viewer as a shared element named
        // "imageToView"; older versions just start the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, view, "imageToView");
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
