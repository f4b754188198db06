package app.data

/** The app's rating prompt state, which the main and search view models are given. */
interface RatingManager
