package app.support2

/**
 * Non Instantiatable class.
 */
class StaticHolder private constructor()
