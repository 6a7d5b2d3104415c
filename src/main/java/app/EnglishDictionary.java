package app;

import b.b.a.j;
import b.b.a.o.a.p;
import b.b.a.v.h0;
import b.b.a.v.i0;

import g.a.f.g_2;
import g.a.f.i;
import g.a.f.k;

import app.contract.Resolved;
import app.scene.reward.ResultView;
import app.scene.reward.ResultViewImpl;
import app.locale.GameUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Fetches a page over HTTP and parses the HTML. Each h3 title and its list items become plain
 * text, which is handed to callback inside a Runnable posted through n.
 */
public class EnglishDictionary implements Resolved {

    public ResultView.ResultCallback callback;
    public String word;

    /**
     * request must be set before run. Its j (URL), i (method), l (content), k (headers) and m
     * (follow redirects) are read below.
     */
    public class LookupTask implements Runnable {
        public j.a_2 request;

        @Override
        public void run() {

            j network = a.d.a.b_2.j_2;
            j.a_2 reference = request;
            j.c_2 responseListener = new j.c_2() {

                @Override
                public void a(j.b_2 closeable) {
                    String string = null;
                    b.b.a.t.a_2.b_2 net = (b.b.a.t.a_2.b_2) closeable;
                    InputStream input = null;
                    try {
                        // For an HTTP error status getInputStream throws IOException, so the error
                        // page body is read instead.
                        input = net.a.getInputStream();
                    } catch (IOException e) {
                        input = net.a.getErrorStream();
                    }
                    try {
                        // A null stream or a failed read leaves an empty string, which later shows
                        // the "no_response" text.
                        string = input != null ? h0.b(input, net.a.getContentLength(), "UTF8") : "";
                    } catch (IOException e) {
                        string = "";
                    } finally {
                        if (input != null) {
                            try {
                                // Close failures are ignored because the body has already been
                                // read into string.
                                input.close();
                            } catch (Throwable ignore) {

                            }
                        }
                    }

                    g.a.f.b_2 document = new g.a.f.b_2();
                    StringReader reader = new StringReader(string);
                    g_2 parser = new g_2(document);
                    document.d = new g.a.e.f_2("");
                    document.d.r = parser;
                    document.a = parser;
                    document.h = g.a.f.f_2.c;
                    document.b_4 = new g.a.f.a_2(reader, 32 * 1024);
                    document.g_3 = null;
                    // The tokeniser is built from document.b_4 and parser.a, so both must be
                    // assigned before this line.
                    document.c = new k(document.b_4, parser.a);
                    document.e = new ArrayList<>(32);
                    document.f = "";
                    document.k = g.a.f.c_2.Initial;
                    document.l_2 = null;
                    document.m = false;
                    document.n = null;
                    document.o = null;
                    document.p = new ArrayList<>();
                    document.q = new ArrayList<>();
                    document.r = new i.g_2();
                    document.s = true;
                    document.t = false;


                    // While tokeniser.e is false the current state keeps consuming input. Once it
                    // is true, buffered characters go out first, then f, then the pending token d.
                    k tokeniser = document.c;
                    i.j eof = i.j.EOF;
                    while (true) {
                        if (!tokeniser.e) {
                            tokeniser.c.p(tokeniser, tokeniser.a);
                            continue;
                        } else {
                            // tokeniser.l_2 is one shared object refilled for each character run.
                            // Its source is cleared so the same text is not emitted twice.
                            StringBuilder charsBuilder = tokeniser.g_3;
                            i nextToken;
                            if (charsBuilder.length() != 0) {
                                String chars = charsBuilder.toString();
                                charsBuilder.delete(0, charsBuilder.length());
                                tokeniser.f = null;
                                i.c_2 charTokenLocal = tokeniser.l_2;
                                nextToken = charTokenLocal;
                                charTokenLocal.b_4 = chars;
                            } else {
                                String token = tokeniser.f;
                                if (token != null) {
                                    i.c_2 charTokenLocal = tokeniser.l_2;
                                    charTokenLocal.b_4 = token;
                                    tokeniser.f = null;
                                    nextToken = charTokenLocal;
                                } else {
                                    tokeniser.e = false;
                                    nextToken = tokeniser.d;
                                }
                            }
                            document.b(nextToken);
                            nextToken.g();
                            // The loop ends only after the EOF token has been handed to the
                            // document.
                            if (nextToken.a == eof) {
                                break;
                            }
                        }
                    }

                    g.a.f.a_2 characterReader = document.b_4;
                    Reader source = characterReader.b_4;
                    // The reader is closed and its fields dropped even if close throws.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException ignore) {
                        } finally {
                            characterReader.b_4 = null;
                            characterReader.a = null;
                            characterReader.h = null;
                        }
                    }

                    // Only the root node document.d is used after parsing, so the rest of the
                    // parse state is released.
                    document.b_4 = null;
                    document.c = null;
                    document.e = null;
                    g.a.e.h_2 rootNode = document.d;
                    // each h3 title is followed by a ul holding its explanations
                    ArrayList<g.a.e.h_2> titles = rootNode.L("h3");

                    i0 builder = new i0();
                    // Each title is paired with the element right after it, so other lists on the
                    // page are passed over and a title with no list after it stands alone.
                    for (int x = 0; x < titles.size(); x++) {

                        g.a.e.h_2 explanationTitle = titles.get(x);
                        // Locale.ENGLISH keeps upper-casing independent of the device locale, for
                        // example the Turkish dotless i.
                        builder.f(explanationTitle.M().toUpperCase(Locale.ENGLISH));
                        builder.f("\n");
                        g.a.e.h_2 explanations = explanationTitle.N();
                        ArrayList<g.a.e.h_2> explanationList = explanations != null ? explanations.L("li") : new ArrayList<>();
                        for (int y = 0; y < explanationList.size(); y++) {
                            g.a.e.h_2 explanation = explanationList.get(y);
                            String expl = explanation.M();
                            // Only the first "S:" in each item becomes "*", and later ones stay.
                            builder.f(expl.replaceFirst("S:", "*"));
                            builder.f("\n");
                        }
                    }

                    final String answer = builder.toString();
                    final String response = answer.isEmpty() ? GameUtils.translate("no_response") : answer;
                    // callback and word are read when the Runnable runs, not now. callback must be
                    // a ResultViewImpl or the cast throws then.
                    a.d.a.b_2.e.
                            n(new Runnable() {
                                @Override
                                public void run() {
                                    ((ResultViewImpl) callback).onResult(word, response);
                                }
                            });

                }

                @Override
                public void b(final Throwable t) {
                    // getMessage may be null, and that null is passed on as the definition text.
                    final String message = t.getMessage();
                    a.d.a.b_2.e.u("dictionary ------>", "failed:" + message);
                    a.d.a.b_2.e.
                            n(new Runnable() {
                                @Override
                                public void run() {
                                    ((ResultViewImpl) callback).onResult(word, message);
                                }
                            });
                }
            };

            b.b.a.t.a_2 netImpl = ((p) network).a;
            // A missing URL is reported through the failure callback rather than thrown.
            if (reference.j == null) {
                responseListener.b(new b.b.a.v.h_2("can't process a HTTP request without URL set"));
            } else {
                try {
                    String method = reference.i;
                    URL url;
                    if (method.equalsIgnoreCase("GET")) {
                        String content = reference.l;
                        // Only GET appends content as a query string, and only when it is
                        // non-empty. Example: content "q=cat" gives url + "?q=cat".
                        String queryString = content != null && !"".equals(content) ? "?" + content : "";
                        url = new URL(reference.j + queryString);
                    } else {
                        url = new URL(reference.j);
                    }
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Output is enabled only for POST, PUT and PATCH, matched case-insensitively.
                    // setRequestMethod gets the name unchanged, and an unknown name throws
                    // ProtocolException into the catch below.
                    boolean doOutput = method.equalsIgnoreCase("POST")
                            || method.equalsIgnoreCase("PUT")
                            || method.equalsIgnoreCase("PATCH");
                    connection.setDoOutput(doOutput);
                    connection.setDoInput(true);
                    connection.setRequestMethod(method);
                    // setFollowRedirects is static, so it changes redirect handling for every
                    // HttpURLConnection in the process.
                    HttpURLConnection.setFollowRedirects(reference.m);
                    // Both updates happen under one lock on netImpl, so they are made together.
                    synchronized (netImpl) {
                        netImpl.b_4.m(reference, connection);
                        netImpl.c.m(reference, responseListener);
                    }
                    for (Map.Entry<String, String> entry : reference.k.entrySet()) {
                        connection.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                    // Zero means no timeout: connect and read wait indefinitely.
                    connection.setConnectTimeout(0);
                    connection.setReadTimeout(0);
                    netImpl.a.submit(new b.b.a.t.b_2(netImpl, doOutput, reference, connection, responseListener));
                } catch (Exception e) {
                    // The failure callback runs first, and netImpl.a(reference) still runs in
                    // finally even if it throws.
                    try {
                        responseListener.b(e);
                    } finally {
                        netImpl.a(reference);
                    }
                }
            }
        }
    }
}
