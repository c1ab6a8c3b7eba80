/*
 * Lists the video resolution variants, each with a fixed integer code; Unknown carries 0.
 */
package app.player

enum class VideoResolution(val value: Int) {
    BasicResSmall(value = 487041),
    BasicResBig(value = 487051),
    MediumResSmall(value = 487061),
    MediumResBig(value = 487071),
    HighResSmall(value = 487081),
    HighResBig(value = 487091),
    Unknown(value = 0);
}
