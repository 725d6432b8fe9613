// Part of the stand-in backend (StandInServer): the web pages the app opens (legal and help
// pages), each a plain page named by its address.
package standin;

final class Pages {
    private Pages() {
    }

    static String page(String path) {
        String name = path.replaceFirst("^web/", "").replaceFirst("\\.html$", "").replace('/', ' ').replace('_', ' ');
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Stand-in page for " + path + ".</p></body></html>";
    }
}
