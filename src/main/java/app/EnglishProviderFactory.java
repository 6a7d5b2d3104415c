/*
 * Maps a provider key to a dictionary: exactly "en" returns a new EnglishDictionary and any other
 * key returns null.
 */
package app;

import app.contract.Resolved;
import app.contract.Resolver;

public class EnglishProviderFactory implements Resolver {

    @Override
    public Resolved resolve(String providerKey) {

        // The match is case-sensitive, so "EN" returns null; a null key throws
        // NullPointerException.
        if (providerKey.equals("en")) {
            return new EnglishDictionary();
        }
        return null;
    }
}
