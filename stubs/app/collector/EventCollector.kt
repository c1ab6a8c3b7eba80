// Stand-in for the monitoring agent's event collector type (the agent SDK is not served by any
// registry and the tree does not hold it): CacheHolder only holds one, and calls no member.
package app.collector

interface EventCollector
