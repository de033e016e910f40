/*
 * Robolectric tests of the safe-driving book: the book screen shows the title and author line,
 * continues reading from the saved chapter, moves to the next and previous chapters in the reader
 * and records each chapter read, and its catalogue opens a tapped section. All chapter text and
 * records come from stub server answers.
 */
package com.lc.whpskjapp.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity_chapter02.BookCatalogueListActivity2;
import com.lc.whpskjapp.activity_chapter02.ConfigTextActivity;
import com.lc.whpskjapp.activity_chapter02.SafeDrivingForNovicesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SafeDrivingBookTest extends ScreenTestBase {

    /**
     * Answer for one chapter: its title, content as a paragraph holding the title, and the ids of
     * the chapters before and after it (next may be empty).
     */
    private static String chapter(String id, String title, String pre, String next) {
        return "{\"code\":200,\"data\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"<p>" + title
                + "</p>\",\"pre_id\":\"" + pre + "\",\"next_id\":\"" + next + "\"}}";
    }

    private static String text(ConfigTextActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    @Test
    public void continueReadingThenNextAndPreviousChapterMarkedRead() {
        // book_record is the chapter to continue from, id 21.
        server.answer("person/book", "{\"code\":200,\"data\":{\"book\":{\"title\":\"新手安全驾驶\",\"author\":\"王师傅\","
                + "\"press\":\"交通出版社\"},\"book_record\":{\"id\":\"21\",\"title\":\"第二章 起步\"}}}");
        SafeDrivingForNovicesActivity book = Robolectric.buildActivity(SafeDrivingForNovicesActivity.class).setup().get();
        settle();
        assertEquals("新手安全驾驶", ((TextView) book.findViewById(R.id.title_tv)).getText().toString());
        // Author and press are joined with two tabs between them.
        assertEquals("作者：王师傅\t\t出版社：交通出版社", ((TextView) book.findViewById(R.id.author_tv)).getText().toString());

        // Queued in the order of the three reads below: continue (21), next (22), previous (21).
        server.answer("person/book_show", chapter("21", "第二章 起步", "20", "22"))
                .answer("person/book_show", chapter("22", "第三章 转弯", "21", ""))
                .answer("person/book_show", chapter("21", "第二章 起步", "20", "22"));
        book.findViewById(R.id.read_go_on_tv).performClick();
        ConfigTextActivity reader = next(ConfigTextActivity.class);
        assertEquals("21", server.last("person/book_show").params.get("id"));
        assertEquals("第二章 起步", text(reader, R.id.details_time_tv));
        // Opening a chapter is also expected to post a reading record with the same id.
        assertEquals("21", server.last("person/create_yuedu_record").params.get("id"));

        // tv_down moves on to next_id 22 of the chapter shown; tv_up then goes back by pre_id 21.
        reader.findViewById(R.id.tv_down).performClick();
        settle();
        assertEquals("22", server.last("person/book_show").params.get("id"));
        assertEquals("第三章 转弯", text(reader, R.id.details_time_tv));
        assertEquals("22", server.last("person/create_yuedu_record").params.get("id"));

        reader.findViewById(R.id.tv_up).performClick();
        settle();
        assertEquals("21", server.last("person/book_show").params.get("id"));
    }

    @Test
    public void catalogueOpensTheChapterTapped() {
        server.answer("person/book_list", "{\"code\":200,\"data\":[{\"id\":1,\"read_id\":\"20\",\"title\":\"第一章 上车\","
                + "\"child1\":[{\"id\":2,\"read_id\":\"201\",\"title\":\"1.1 调整座椅\"}]},"
                + "{\"id\":3,\"read_id\":\"21\",\"title\":\"第二章 起步\",\"child1\":[]}]}");
        SafeDrivingForNovicesActivity book = Robolectric.buildActivity(SafeDrivingForNovicesActivity.class).setup().get();
        settle();
        book.findViewById(R.id.view_detail).performClick();
        BookCatalogueListActivity2 catalogue = next(BookCatalogueListActivity2.class);
        RecyclerView chapters = catalogue.findViewById(R.id.base_recyclerView);
        chapters.measure(0, 0);
        chapters.layout(0, 0, 480, 2000);
        // Two top-level chapters; the section list sits inside the first chapter's row.
        assertEquals(2, chapters.getAdapter().getItemCount());

        RecyclerView sections = chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title).performClick();
        Intent read = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(ConfigTextActivity.class.getName(), read.getComponent().getClassName());
        // The extra is the section's read_id 201, not its catalogue id 2.
        assertEquals("201", read.getStringExtra("normal_params"));
    }
}
