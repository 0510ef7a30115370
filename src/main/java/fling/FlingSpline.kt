package fling

import kotlin.math.abs

/**
 * The spline that a fling follows: for a time fraction it gives the fraction of the distance
 * travelled and the velocity coefficient there, read from a table of 100 samples.
 */
object FlingSpline {
    class Result(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

    private const val SAMPLES = 100
    private const val INFLECTION = 0.35f
    private val positions = FloatArray(SAMPLES + 1)

    init {
        val startTension = 0.5f
        val endTension = 1.0f
        val p1 = startTension * INFLECTION
        val p2 = 1.0f - endTension * (1.0f - INFLECTION)
        var xMin = 0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * p1 + x * p2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1f - x) * startTension + x) + x * x * x
        }
        positions[SAMPLES] = 1f
    }

    @JvmStatic
    fun result(time: Float): Result {
        val index = (SAMPLES * time).toInt()
        if (index >= SAMPLES) {
            return Result(1f, 0f)
        }
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val velocity = (positions[index + 1] - positions[index]) / (tSup - tInf)
        return Result(positions[index] + (time - tInf) * velocity, velocity)
    }
}
