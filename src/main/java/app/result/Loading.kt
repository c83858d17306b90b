/*
 * Singleton Outcome marking a request as under way, holding no data.
 */
package app.result

object Loading : Outcome
