package totalplatform.features.shoppingbag.viewmodel

internal suspend fun collectBagAgent(model: ShoppingBagViewModel) {
    // Each bag-level notice of the agent goes through BagStateUpdater; suspends while collection runs.
    model.shoppingBagAgent.getPendingFlow().collect(BagStateUpdater(model))
}
