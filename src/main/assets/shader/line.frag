// The glowing line between two selected dial letters: segment pointA-pointB (screen px),
// colour (r, g, b), half-width thickness.
#ifdef GL_ES
precision mediump float;
#endif
uniform vec2 u_resolution;
uniform float u_time;
uniform float thickness;
uniform float r;
uniform float g;
uniform float b;
uniform vec2 pointA;
uniform vec2 pointB;

void main() {
    vec2 p = gl_FragCoord.xy;
    vec2 ab = pointB - pointA;
    float t = clamp(dot(p - pointA, ab) / max(dot(ab, ab), 0.0001), 0.0, 1.0);
    float d = length(p - (pointA + ab * t));
    float alpha = 1.0 - smoothstep(thickness * 0.5, thickness * 0.5 + 2.0, d);
    gl_FragColor = vec4(r, g, b, alpha);
}
