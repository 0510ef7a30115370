package app.ui

/**
 * Marks a page that reloads its lists from the first page on a load event (the live home page;
 * StateCollector restarts such loads at page 1).
 */
interface LoadListener
