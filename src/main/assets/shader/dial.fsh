// A soft pulsing disc filling the quad (u_resolution), faded by u_alpha.
#ifdef GL_ES
precision mediump float;
#endif
uniform vec2 u_resolution;
uniform float u_time;
uniform float u_alpha;

void main() {
    vec2 uv = gl_FragCoord.xy / u_resolution - 0.5;
    float d = length(uv) * 2.0;
    float pulse = 0.85 + 0.15 * sin(u_time * 3.0);
    float a = (1.0 - smoothstep(pulse - 0.1, pulse, d)) * u_alpha;
    gl_FragColor = vec4(1.0, 1.0, 1.0, a * 0.5);
}
