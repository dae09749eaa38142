package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-books: with none downloaded the list stays empty, and the download button opens the e-book shop in the app's browser. */
@RunWith(RobolectricTestRunner.class)
public class EBookPdfTest {

    @Test
    public void theDownloadButtonOpensTheBookShop_andNoBookIsListedBeforeOne() {
        ActivityAllPdfView books = Robolectric.buildActivity(ActivityAllPdfView.class).setup().get();
        assertNull(((ListView) books.findViewById(R.id.PhoneImageGrid)).getAdapter());

        books.findViewById(R.id.fab_download).performClick();
        Intent shop = shadowOf(books).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, shop).setup().get();
        assertEquals("http://cart.ebalbharati.in/BalBooks/ebook.aspx",
                shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
