package totalplatform.features.shoppingbag.viewmodel

internal suspend fun collectBagAgent(model: ShoppingBagViewModel) {
    // Each agent state goes through BagStateUpdater; suspends while collection runs.
    model.shoppingBagAgent.state.collect(BagStateUpdater(model))
}
