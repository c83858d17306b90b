/*
 * Marks Transformer implementations as a separate type without adding members.
 */
package app.flow

interface DelegatingTransformer<E, A> : Transformer<E, A>
