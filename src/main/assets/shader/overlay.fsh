// The tutorial's dark overlay with a cut-out at u_position of size u_size (screen px):
// u_shape 0 = rectangle, 1 = disc; u_alpha fades it.
#ifdef GL_ES
precision mediump float;
#endif
uniform vec2 u_resolution;
uniform float u_time;
uniform float u_alpha;
uniform vec2 u_size;
uniform vec2 u_position;
uniform float u_shape;

void main() {
    vec2 d = abs(gl_FragCoord.xy - u_position);
    float inside;
    if (u_shape < 0.5) {
        vec2 e = d - u_size * 0.5;
        inside = 1.0 - smoothstep(0.0, 4.0, max(e.x, e.y));
    } else {
        float radius = max(u_size.x, u_size.y) * 0.5;
        inside = 1.0 - smoothstep(radius, radius + 4.0, length(d));
    }
    gl_FragColor = vec4(0.0, 0.0, 0.0, 0.7 * u_alpha * (1.0 - inside));
}
