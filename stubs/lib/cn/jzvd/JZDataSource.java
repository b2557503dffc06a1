// Stand-in for the video player library: the url and title a player is set up with.
package cn.jzvd;

public class JZDataSource {
    public Object url;
    public String title;

    public JZDataSource(Object url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }

    public boolean containsTheUrl(Object url) {
        return url != null && url.equals(this.url);
    }
}
