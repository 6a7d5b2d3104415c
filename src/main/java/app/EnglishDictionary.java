/*
 * Performs one dictionary lookup on the thread that calls LookupTask.run. It opens an
 * HttpURLConnection from the request fields, registers it and a response listener with the Android
 * backend's NetJavaImpl, and submits the work to its executor, so run returns at once. On a
 * response, the listener reads the body, runs the HTML tokeniser loop to the end, and builds the
 * text. On failure, it reports the exception message instead. Either way the result is posted back
 * through postRunnable, so callback and word must be set before that Runnable runs.
 */
package app;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.android.AndroidNet;
import com.badlogic.gdx.utils.StreamUtils;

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
 * text, which is handed to callback inside a Runnable posted through postRunnable.
 */
public class EnglishDictionary implements Resolved {

    /**
     * Receives every outcome, success text or failure message, together with word.
     */
    public ResultView.ResultCallback callback;
    /**
     * Never used to build the request; it is only echoed back as the first onResult argument.
     */
    public String word;

    /**
     * request must be set before run. Its url, httpMethod, content, headers and followRedirects
     * are read below.
     */
    public class LookupTask implements Runnable {
        public Net.HttpRequest request;

        @Override
        public void run() {

            Net network = a.d.a.b_2.net;
            Net.HttpRequest reference = request;
            Net.HttpResponseListener responseListener = new Net.HttpResponseListener() {

                @Override
                public void handleHttpResponse(Net.HttpResponse closeable) {
                    String string = null;
                    com.badlogic.gdx.net.NetJavaImpl.HttpClientResponse net = (com.badlogic.gdx.net.NetJavaImpl.HttpClientResponse) closeable;
                    InputStream input = null;
                    try {
                        // HttpURLConnection throws here for error statuses, so the error stream is
                        // read instead and an error page is still parsed.
                        input = net.connection.getInputStream();
                    } catch (IOException e) {
                        input = net.connection.getErrorStream();
                    }
                    try {
                        // The content length is only a size hint and may be -1 when unknown. A
                        // null stream yields an empty string, which in the end produces the
                        // no_response text.
                        string = input != null ? StreamUtils.copyStreamToString(input, net.connection.getContentLength(), "UTF8") : "";
                    } catch (IOException e) {
                        // A read failure also leaves an empty string, so the parse finds no h3 and
                        // the caller gets the translated no_response message.
                        string = "";
                    } finally {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable ignore) {

                            }
                        }
                    }

                    g.a.f.b_2 document = new g.a.f.b_2();
                    StringReader reader = new StringReader(string);
                    g_2 parser = new g_2(document);
                    document.doc = new g.a.e.f_2("");
                    document.doc.parser = parser;
                    document.parser = parser;
                    document.settings = g.a.f.f_2.htmlDefault;
                    document.reader = new g.a.f.a_2(reader, 32 * 1024);
                    document.currentToken = null;
                    // The tokeniser is built from document.reader and parser.errors, so both must be
                    // assigned before this line.
                    document.tokeniser = new k(document.reader, parser.errors);
                    // Starts with room for 32 elements; the open-element stack grows as needed.
                    document.stack = new ArrayList<>(32);
                    document.baseUri = "";
                    document.state = g.a.f.c_2.Initial;
                    document.originalState = null;
                    document.baseUriSetFromDoc = false;
                    document.headElement = null;
                    document.formElement = null;
                    document.formattingElements = new ArrayList<>();
                    document.pendingTableCharacters = new ArrayList<>();
                    document.emptyEnd = new i.EndTag();
                    document.framesetOk = true;
                    document.fosterInserts = false;


                    // While tokeniser.isEmitPending is false the current state keeps consuming
                    // input. Once it is true, buffered characters go out first, then charsString,
                    // then the pending token emitPending.
                    k tokeniser = document.tokeniser;
                    i.TokenType eof = i.TokenType.EOF;
                    // The loop only ends after an EOF token has been handed to document.process,
                    // so the whole input is consumed before any text is built.
                    while (true) {
                        if (!tokeniser.isEmitPending) {
                            tokeniser.state.read(tokeniser, tokeniser.reader);
                            // Each read may set isEmitPending, which switches the next pass to
                            // emitting.
                            continue;
                        } else {
                            // tokeniser.charPending is one shared object refilled for each character run.
                            // Its source is cleared so the same text is not emitted twice.
                            StringBuilder charsBuilder = tokeniser.charsBuilder;
                            i nextToken;
                            if (charsBuilder.length() != 0) {
                                String chars = charsBuilder.toString();
                                charsBuilder.delete(0, charsBuilder.length());
                                tokeniser.charsString = null;
                                i.Character charTokenLocal = tokeniser.charPending;
                                nextToken = charTokenLocal;
                                charTokenLocal.data = chars;
                            } else {
                                String token = tokeniser.charsString;
                                if (token != null) {
                                    i.Character charTokenLocal = tokeniser.charPending;
                                    charTokenLocal.data = token;
                                    tokeniser.charsString = null;
                                    nextToken = charTokenLocal;
                                } else {
                                    // Clearing the flag after the last pending token sends the
                                    // next pass back to reading input.
                                    tokeniser.isEmitPending = false;
                                    nextToken = tokeniser.emitPending;
                                }
                            }
                            document.process(nextToken);
                            // The token is reset after processing because the same objects are
                            // refilled on later passes.
                            nextToken.reset();
                            if (nextToken.type == eof) {
                                break;
                            }
                        }
                    }

                    g.a.f.a_2 characterReader = document.reader;
                    Reader source = characterReader.reader;
                    // The StringReader is closed and the reader's buffers are dropped even if
                    // close throws, because the fields are nulled in finally.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException ignore) {
                        } finally {
                            characterReader.reader = null;
                            characterReader.charBuf = null;
                            characterReader.stringCache = null;
                        }
                    }

                    // Only the root node document.doc is used after parsing, so the rest of the
                    // parse state is released.
                    document.reader = null;
                    document.tokeniser = null;
                    document.stack = null;
                    g.a.e.h_2 rootNode = document.doc;
                    // each h3 title is followed by a ul holding its explanations
                    ArrayList<g.a.e.h_2> titles = rootNode.getElementsByTag("h3");

                    com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
                    // Each title is paired with the element right after it, so other lists on the
                    // page are passed over and a title with no list after it stands alone.
                    for (int x = 0; x < titles.size(); x++) {

                        g.a.e.h_2 explanationTitle = titles.get(x);
                        // Locale.ENGLISH keeps the upper-casing independent of the device locale.
                        builder.append(explanationTitle.text().toUpperCase(Locale.ENGLISH));
                        builder.append("\n");
                        g.a.e.h_2 explanations = explanationTitle.nextElementSibling();
                        // A title with no following sibling gets an empty list, so only its
                        // upper-cased line is written.
                        ArrayList<g.a.e.h_2> explanationList = explanations != null ? explanations.getElementsByTag("li") : new ArrayList<>();
                        for (int y = 0; y < explanationList.size(); y++) {
                            g.a.e.h_2 explanation = explanationList.get(y);
                            String expl = explanation.text();
                            // Only the first "S:" in an item is replaced; "S: (n) cat" becomes "*
                            // (n) cat". The output reads like "NOUN\n* (n) cat\n".
                            builder.append(expl.replaceFirst("S:", "*"));
                            builder.append("\n");
                        }
                    }

                    final String answer = builder.toString();
                    // An empty result, whether from no h3 on the page or an unreadable body, is
                    // replaced by the translated no_response text.
                    final String response = answer.isEmpty() ? GameUtils.translate("no_response") : answer;
                    // callback and word are read when the Runnable runs, not now. callback must be
                    // a ResultViewImpl or the cast throws then.
                    a.d.a.b_2.app.
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    ((ResultViewImpl) callback).onResult(word, response);
                                }
                            });

                }

                @Override
                public void failed(final Throwable t) {
                    // getMessage can be null for exceptions built without a message, and that null
                    // is passed to onResult as is.
                    final String message = t.getMessage();
                    a.d.a.b_2.app.log("dictionary ------>", "failed:" + message);
                    a.d.a.b_2.app.
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    ((ResultViewImpl) callback).onResult(word, message);
                                }
                            });
                }
            };

            // The network object must be an AndroidNet, or this cast throws from run itself rather
            // than reaching failed.
            com.badlogic.gdx.net.NetJavaImpl netImpl = ((AndroidNet) network).netJavaImpl;
            // Without a URL the listener's failure path runs directly, and no connection is opened
            // or registered.
            if (reference.url == null) {
                responseListener.failed(new com.badlogic.gdx.utils.GdxRuntimeException("can't process a HTTP request without URL set"));
            } else {
                try {
                    String method = reference.httpMethod;
                    URL url;
                    // A null httpMethod throws here, inside the try, so it ends in failed and the
                    // cleanup below.
                    if (method.equalsIgnoreCase("GET")) {
                        String content = reference.content;
                        String queryString = content != null && !"".equals(content) ? "?" + content : "";
                        url = new URL(reference.url + queryString);
                    } else {
                        url = new URL(reference.url);
                    }
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only POST, PUT and PATCH open the connection for writing a body.
                    boolean doOutput = method.equalsIgnoreCase("POST")
                            || method.equalsIgnoreCase("PUT")
                            || method.equalsIgnoreCase("PATCH");
                    connection.setDoOutput(doOutput);
                    connection.setDoInput(true);
                    connection.setRequestMethod(method);
                    // setFollowRedirects is static on HttpURLConnection, so this setting applies
                    // to every later connection in the process, not just this one.
                    HttpURLConnection.setFollowRedirects(reference.followRedirects);
                    // Both registrations are made in one block under the netImpl lock, and the
                    // catch below undoes them through removeFromConnectionsAndListeners.
                    synchronized (netImpl) {
                        netImpl.connections.m(reference, connection);
                        netImpl.listeners.m(reference, responseListener);
                    }
                    for (Map.Entry<String, String> entry : reference.headers.entrySet()) {
                        connection.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                    // A value of 0 means no limit, so connect and read can wait indefinitely.
                    connection.setConnectTimeout(0);
                    connection.setReadTimeout(0);
                    // The connection, doOutput flag and listener go to netImpl's executor, and run
                    // returns without waiting for that task.
                    netImpl.executorService.submit(new b.b.a.t.b_2(netImpl, doOutput, reference, connection, responseListener));
                } catch (Exception e) {
                    // The failure callback runs first, and
                    // netImpl.removeFromConnectionsAndListeners(reference) still runs in finally
                    // even if it throws.
                    try {
                        responseListener.failed(e);
                    } finally {
                        netImpl.removeFromConnectionsAndListeners(reference);
                    }
                }
            }
        }
    }
}
