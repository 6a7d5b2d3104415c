package base.shared.common.util;

/** Another name for {@link b.d.c.u.h_2}, the mute flag and shared helpers. */
public class Flags extends b.d.c.u.h_2 {
}
