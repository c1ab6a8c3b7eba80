/*
 * Either fills a Koin module with the e-pin definitions or, for any other selector, passes its
 * argument to each listener in BaseUploader.listeners while holding BaseUploader.lock. With
 * selector 0 the argument must be a Module. The repository and tracker are added as singletons in
 * the root scope, indexed by their primary type. The view model is handed to ViewModelRegistrar as
 * a factory definition.
 */
package app.di8

import app.action.EPinViewModel
import app.di.BackButtonLambda
import app.di.ClassicApiLambda
import app.di.ViewModelLambda
import app.di14.ViewModelRegistrar
import app.epin.EpinTrackerApi
import app.epin2.EPinRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import uploads.BaseUploader

class ModuleInitializer(private val i: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (i) {
      0 -> {
        // An argument that is not a Module makes this cast throw ClassCastException before
        // anything is registered.
        val module = p1 as Module
        val defaultQualifier = ScopeRegistry.rootScopeQualifier
        val repositoryDefinition = BeanDefinition(defaultQualifier, EPinRepository::class, null, ClassicApiLambda(1), Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(repositoryDefinition))
        val trackerDefinition = BeanDefinition(defaultQualifier, EpinTrackerApi::class, null, BackButtonLambda(1), Kind.Singleton)
        module.indexPrimaryType(SingleInstanceFactory(trackerDefinition))
        // Kind.Factory yields a new EPinViewModel for each request, unlike the two singletons
        // above.
        val viewModelDefinition = BeanDefinition(defaultQualifier, EPinViewModel::class, null, ViewModelLambda(1), Kind.Factory)
        ViewModelRegistrar.register(viewModelDefinition, module)
      }
      else -> synchronized(BaseUploader.lock) {
        // Forwards the value to every registered listener.
        val initializers = BaseUploader.listeners
        // Listeners are called in list order, one after another, inside the lock.
        for (index in 0 until initializers.size) {
          initializers[index](p1)
        }
      }
    }
  }
}
