package app.tracking2

/**
 * The store realm's web event store, built by app.di16.EventStoreFactory. No caller in the tree
 * reads a member of it.
 */
class EventStore
