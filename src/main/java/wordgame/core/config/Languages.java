package wordgame.core.config;

import app.config.GameDefaults;
import wordgame.core.model.Language;

import java.util.Map;

/** The offered languages by code: the same map as GameDefaults.localeFonts, whose values are Languages. */
public class Languages {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Map<String, Language> byCode = (Map) GameDefaults.localeFonts;
}
