// Stand-in for io.github.ponnamkarthik.richlinkpreview.ViewListener, of a library no registry here
// serves: told whether a RichLinkView's preview loaded.
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
