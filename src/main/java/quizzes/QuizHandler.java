/*
 * An empty interface with no methods; implementing it requires nothing.
 */
package quizzes;

public interface QuizHandler {}
