// Stand-in for the WordNet web search (http://wordnetweb.princeton.edu/perl/webwn) that app.EnglishDictionary posts
// to: answers its form post (field "s" = the word) on this machine from Debian's wordnet database, as an h3 per part
// of speech and a ul of "S: (pos) words (gloss) examples" senses.
package wordnet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Answers a form post by taking the word from field s, read from the query string and the body,
 * and returning an HTML page built by page. For each part of speech, baseForms adds irregular
 * forms from the .exc file and suffix-stripped forms, and senses looks each form up in index.pos.
 * It then seeks to every synset offset listed there in data.pos, and sense formats each line it
 * reads. lookup scans a file line by line for its key. The server starts when constructed, and
 * stop shuts it down without waiting.
 */
public final class WordNetServer {
    /** File suffix, heading, and per pos the morphological rules (ending, replacement) for base forms. */
    private static final String[][] POS = {
            {"noun", "Noun", "s", "", "ses", "s", "xes", "x", "zes", "z", "ches", "ch", "shes", "sh", "men", "man", "ies", "y"},
            {"verb", "Verb", "s", "", "ies", "y", "es", "e", "es", "", "ed", "e", "ed", "", "ing", "e", "ing", ""},
            {"adj", "Adjective", "er", "", "est", "", "er", "e", "est", "e"},
            {"adv", "Adverb"}};

    private final File dir;
    public final HttpServer server;

    private WordNetServer(File dir, int port) throws IOException {
        this.dir = dir;
        // Binds to the loopback address only, so unlike the public web search it answers requests
        // from this machine alone.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/perl/webwn", this::answer);
        server.start();
    }

    /** Serves http://127.0.0.1:port/perl/webwn from the wordnet database in dir (Debian: /usr/share/wordnet). */
    public static WordNetServer start(File dir, int port) throws IOException {
        return new WordNetServer(dir, port);
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port (80)] [database dir (/usr/share/wordnet)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(new File(args.length > 1 ? args[1] : "/usr/share/wordnet"), port);
        System.out.println("WordNet stand-in on http://127.0.0.1:" + port + "/perl/webwn");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (exchange.getRequestURI().getRawQuery() != null) form = exchange.getRequestURI().getRawQuery() + "&" + form;
        String word = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("s=")) word = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).trim();
        }
        byte[] page = page(word).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    public String page(String word) throws IOException {
        String lemma = word.toLowerCase(Locale.ROOT).replace(' ', '_');
        StringBuilder html = new StringBuilder("<html><head><title>WordNet Search - 3.1</title></head><body>");
        boolean found = false;
        for (String[] pos : POS) {
            List<String> senses = new ArrayList<>();
            for (String form : baseForms(lemma, pos)) senses.addAll(senses(form, pos[0]));
            if (senses.isEmpty()) continue;
            found = true;
            html.append("<h3>").append(pos[1]).append("</h3><ul>");
            for (String sense : senses) html.append("<li>").append(escape(sense)).append("</li>");
            html.append("</ul>");
        }
        if (!found) html.append("<p>Your search did not return any results.</p>");
        return html.append("</body></html>").toString();
    }

    /** The word itself, its listed irregular base forms, and the forms the suffix rules give. */
    private Set<String> baseForms(String lemma, String[] pos) throws IOException {
        Set<String> forms = new LinkedHashSet<>();
        forms.add(lemma);
        String exceptions = lookup(new File(dir, pos[0] + ".exc"), lemma);
        if (exceptions != null) {
            String[] fields = exceptions.split(" ");
            for (int i = 1; i < fields.length; i++) forms.add(fields[i]);
        }
        for (int i = 2; i + 1 < pos.length; i += 2) {
            if (lemma.endsWith(pos[i]) && lemma.length() > pos[i].length()) {
                forms.add(lemma.substring(0, lemma.length() - pos[i].length()) + pos[i + 1]);
            }
        }
        return forms;
    }

    /** The senses of a lemma in one part of speech, read from index.pos and data.pos. */
    private List<String> senses(String lemma, String pos) throws IOException {
        List<String> senses = new ArrayList<>();
        String entry = lookup(new File(dir, "index." + pos), lemma);
        if (entry == null) return senses;
        String[] fields = entry.split(" ");
        int synsets = Integer.parseInt(fields[2]);
        try (RandomAccessFile data = new RandomAccessFile(new File(dir, "data." + pos), "r")) {
            for (int i = fields.length - synsets; i < fields.length; i++) {
                data.seek(Long.parseLong(fields[i]));
                senses.add(sense(data.readLine()));
            }
        }
        return senses;
    }

    /** "offset lexfile type count word id ... | gloss" as "S: (type) word, word (definition) examples". */
    private static String sense(String line) {
        String[] fields = line.split(" ");
        String type = fields[2].equals("n") ? "n" : fields[2].equals("v") ? "v" : fields[2].equals("a") ? "adj"
                : fields[2].equals("s") ? "s" : "adv";
        int count = Integer.parseInt(fields[3], 16);
        StringBuilder text = new StringBuilder("S: (").append(type).append(") ");
        for (int i = 0; i < count; i++) {
            if (i > 0) text.append(", ");
            text.append(fields[4 + 2 * i].replaceAll("\\([a-z]+\\)$", "").replace('_', ' '));
        }
        String gloss = line.substring(line.indexOf(" | ") + 3).trim();
        int examples = gloss.indexOf("; \"");
        String definition = examples < 0 ? gloss : gloss.substring(0, examples);
        text.append(" (").append(definition).append(")");
        if (examples >= 0) text.append(' ').append(gloss.substring(examples + 2));
        return text.toString();
    }

    /** The line of a sorted wordnet file whose first field is key, or null. */
    private static String lookup(File file, String key) throws IOException {
        if (!file.exists()) return null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file, StandardCharsets.ISO_8859_1))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith(key + " ")) return line;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
