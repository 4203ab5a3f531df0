/*
 * Checks that Tab4Adapter shows a word's title, phonetic text and description, and that tapping
 * play_audio drives MediaPlayer through Robolectric's ShadowMediaPlayer. Data sources are
 * registered first, one that fails and one with media info, and the create listener collects every
 * player so their states can be read in creation order.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.ListScreen.text;

import android.media.MediaPlayer;
import android.view.View;

import com.tha.yy.fanyi.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.entity.WordModel;

@RunWith(RobolectricTestRunner.class)
public class Tab4AdapterTest {
    private final List<MediaPlayer> players = new ArrayList<>();

    private State state(int player) {
        return ((ShadowMediaPlayer) Shadow.extract(players.get(player))).getState();
    }

    @Test
    public void showsWordAndTapPlaysItsAudioAfterAFailedSource() {
        // setDataSource with this path will throw this IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/audio/broken.mp3"), new IOException("unreadable"));
        // A 1000 ms clip whose preparation takes 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/audio/hello.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        WordModel word = new WordModel();
        word.title = "hello";
        word.yinbiao = "/həˈləʊ/";
        word.describe = "int. 你好";
        word.audio = "/audio/broken.mp3";
        Tab4Adapter adapter = new Tab4Adapter(R.layout.item_tab4);
        ListScreen screen = new ListScreen(adapter);
        adapter.W(Arrays.asList(word));
        screen.idle();
        View row = screen.row(0);
        assertEquals("hello", text(row, R.id.title));
        assertEquals("/həˈləʊ/", text(row, R.id.yinbiao));
        assertEquals("int. 你好", text(row, R.id.describe));

        row.findViewById(R.id.play_audio).performClick();
        screen.idle();
        // After the failing tap the first two players created are both in END, the state release
        // leaves them in.
        assertEquals(State.END, state(0));
        assertEquals(State.END, state(1));

        word.audio = "/audio/hello.mp3";
        row.findViewById(R.id.play_audio).performClick();
        screen.idle();
        // A working source creates a third player, which reaches STARTED once the looper runs its
        // zero-delay preparation.
        assertEquals(3, players.size());
        assertEquals(State.STARTED, state(2));
    }
}
