/*
 * Packs many unrelated one-argument callbacks into one class: the kind fixed at construction picks
 * the body that runs, and receiver and argument carry the two captured values, cast to whatever
 * that body expects. invoke(Any?) is the entry point; it switches on kind and either runs the body
 * inline or casts the input and hands off to observeIds, resolveDescriptor or invoke(Throwable?),
 * which switch on kind again. The bodies range from tinting tab titles and updating message
 * repositories to completing a future and resolving class and type descriptors. Pairing a kind
 * with receiver or argument values of the wrong types fails with ClassCastException at the first
 * cast, since nothing checks them beforehand.
 */
package app.dispatch

import B8.i_2
import B8.n_2
import B8.o_2

import D5.t_2

import G8.w_2

import N8.c_2

import P7.e_2
import P7.p_2

import U8.d_2

import android.content.Context
import android.content.res.ColorStateList
import android.widget.TextView

import androidx.fragment.app.F_2
import androidx.fragment.app.g_2

import app.rx.BaseActivity

import c9.j_2

import com.facebook.login.y_2
import com.soltetix.chating.textmessenger.sms.common.widget.PagerTitleView
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message

import d9.l_2
import d9.q_2
import d9.s_2

import e9.b0_2
import e9.g0_2

import extensions.resolveThemeColor

import interactor.DeleteConversationsUseCase
import interactor.DeletionHolder
import interactor.DeliveryFailure
import interactor.MarkDeliveryFailedUseCase
import interactor.MarkPrivateUseCase
import interactor.RestoreDeletedUseCase

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import m8.k_2

import observer.ChangeObserver
import observer.ObservedUris

import p8.U_2
import p8.f_2

import p9.C_2

import s8.T_2

import theme.RecipientColor

import v8.r_2
import v8.x_2

// Several one-argument lambdas merged into one class: kind picks the body,
// receiver and argument hold the captured values.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
  @JvmField val kind: Int,
  @JvmField val receiver: Any?,
  @JvmField val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Builds the observable from the id list captured in argument: kind 6 uses the
   * delete-conversations interactor, and every other kind, in practice 8, uses the mark-private
   * interactor.
   */
  fun observeIds(ids: LongArray) = when (kind) {
    6 -> (receiver as DeleteConversationsUseCase).interactor.buildObservable(argument as List<Long>)
    else -> (receiver as MarkPrivateUseCase).interactor.buildObservable(argument as List<Long>)
  }

  /**
   * Shared by kinds 12 and 17, which capture different scope types; returns null whenever no
   * branch produces a descriptor.
   */
  fun resolveDescriptor(name: N8.f_2): f_2? {
    var result: f_2? = null
    when (kind) {
      12 -> {
        val scope = receiver as o_2
        // Three lookups are tried in a fixed order: the set from r, then the set from s, then the
        // map from t_3. A name found in an earlier source never reaches a later one.
        val contains = (scope.r.invoke() as Set<*>).contains(name)
        val owner: f_2 = scope.n
        if (contains) {
          val context = argument as g_2
          val classFinder = (context.a as A8.a_2).b
          val ownerId = d_2.f(owner)!!
          val classId = ownerId.d(name)
          val packageFqName: c_2 = classId.h()
          // The binary name is the relative name from F1, called with '.' and '$', prefixed by the
          // package name and a dot unless packageFqName.d() is true.
          val relativeName = n9.m_2.F1(classId.i().b(), '.', '$')
          val binaryName = if (!packageFqName.d()) packageFqName.b() + "." + relativeName else relativeName
          val loaded = Y9.a_2.V(classFinder.a, binaryName)
          val javaClass = if (loaded != null) r_2(loaded) else null
          if (javaClass != null) {
            result = i_2(context, owner, javaClass, null)
          }
        } else if ((scope.s.invoke() as Set<*>).contains(name)) {
          val context = argument as g_2
          val builder = Q7.b_2()
          ((context.a as A8.a_2).x as V8.a_2).c(context, owner, name, builder)
          val generated: e_2 = z6.a_2.i(builder)
          val count = generated.d()
          // Zero generated classes leave the result null, exactly one is returned, and two or more
          // throw IllegalStateException through error().
          if (count != 0) {
            if (count != 1) {
              error("Multiple classes with same name are generated: $generated")
            }
            result = p_2.V0(generated) as f_2
          }
        } else {
          // For a name that is in neither set, the entry comes from the t_3 map; a missing entry
          // leaves the result null.
          val field = (scope.t_3.invoke() as Map<*, *>)[name] as x_2?
          if (field != null) {
            val context = argument as g_2
            val storage = context.d() as q_2
            val initializer = n_2(scope, 2)
            val values = l_2(storage, initializer)
            val storageManager = context.d()
            val annotations = F4.c_2.O(context, field)
            val source = ((context.a as A8.a_2).j as u8.f_2).c(field)
            result = s8.u_2.z0(storageManager, scope.n, name, values, annotations, source)
          }
        }
      }
      else -> {
        // Kind 17 looks the name up in the map held in entries.b and builds a descriptor from that
        // entry and the owner captured in argument.
        val entries = receiver as t_2
        val entry = (entries.b as Map<*, *>)[name] as I8.t_2?
        if (entry != null) {
          val owner = argument as j_2
          result = s8.u_2.z0(
            owner.l.f(), owner, name, entries.d as s_2,
            c9.a_2(owner.l.f(), Z.b_2(20, owner, entry)),
            U_2.a,
          )
        }
      }
    }
    return result
  }

  /**
   * Kinds 0, 18 and 19 send the input to invoke(Throwable?), which handles kind 19 in its else
   * branch; kinds 12 and 17 go to resolveDescriptor; any kind not listed reaches the synchronized
   * else branch.
   */
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        invoke(o as Throwable?)
        return Unit
      }
      1 -> {
        val result = o as e.a_2
        val resultCode = result.a
        // Only a result code of -1 is passed on to the login manager, together with the result's b
        // value; any other code finishes the activity held in argument.
        if (resultCode == -1) {
          val loginManager = (receiver as y_2).a()
          com.facebook.internal.I_2.M()
          loginManager.s(com.facebook.u_2.i, resultCode, result.b)
        } else {
          (argument as F_2).finish()
        }
        return Unit
      }
      2 -> {
        val message = o as Message
        val recipients = (receiver as Conversation).recipients
        val owner = argument as BaseActivity
        // Yields the first recipient whose address phoneNumberUtils judges equal to the message
        // address, or null when none matches.
        return recipients.find { recipient ->
          owner.phoneNumberUtils.compare(recipient.address, message.address)
        }
      }
      3 -> {
        val theme = o as RecipientColor
        val context = (receiver as PagerTitleView).context
        val secondaryColor = context.resolveThemeColor(android.R.attr.textColorSecondary)
        val states = argument as Array<IntArray>
        // The captured states are paired in order with two colors, the recipient theme color first
        // and the secondary text color second; ColorStateList uses the first state set that
        // matches.
        return ColorStateList(states, intArrayOf(theme.color, secondaryColor))
      }
      4 -> {
        val index = (o as Number).toInt()
        // Children that are not TextViews are skipped and the call still returns Unit.
        val child = (receiver as PagerTitleView).getChildAt(index)
        (child as? TextView)?.setTextColor(argument as ColorStateList)
        return Unit
      }
      5 -> {
        (receiver as DeletionHolder).repository.markDeleted(argument as List<Long>)
        return Unit
      }
      6, 8 -> return observeIds(o as LongArray)
      7 -> {
        val repository = (receiver as MarkDeliveryFailedUseCase).messageRepository
        val failure = argument as DeliveryFailure
        repository.markDeliveryFailed(failure.id, failure.code)
        return Unit
      }
      9 -> {
        (receiver as RestoreDeletedUseCase).repository.markUnDeleted(argument as List<Long>)
        return Unit
      }
      10 -> {
        (receiver as Context).contentResolver.registerContentObserver(ObservedUris.uri, true, argument as ChangeObserver)
        return Unit
      }
      11 -> {
        val accessorName = o as N8.f_2
        val property: s8.p_2 = receiver as T_2
        val accessors: Collection<*>
        // When the property's own name is requested, z6.a_2.M(property) is returned; otherwise the
        // result of w comes first, followed by the result of v for the same name.
        if (property.name == accessorName) {
          accessors = z6.a_2.M(property) as Collection<*>
        } else {
          val scope = argument as o_2
          val found = o_2.v(scope, accessorName)
          accessors = p_2.S0(o_2.w(scope, accessorName), found)
        }
        return accessors
      }
      12, 17 -> return resolveDescriptor(o as N8.f_2)
      13 -> {
        val request = o as B8.r_2
        val scope = receiver as B8.v_2
        val packageName: c_2 = scope.o.e
        val className: N8.f_2 = request.a
        // The class id combines the scope package, scope.o.e, with the requested name; later steps
        // use it both to find a binary class and to build a Java binary name.
        val classId = N8.b_2(packageName, className)
        var javaClass: E8.g_2? = request.b
        val kotlinClass: G8.v_2?
        if (javaClass != null) {
          val classFinder: w_2 = ((argument as g_2).a as A8.a_2).c
          (scope.b.a as A8.a_2).d.c().c
          val reflectFinder = classFinder as u8.d_2
          val fqName = (javaClass as r_2).b().b()
          val loaded = Y9.a_2.V(reflectFinder.a, fqName)
          kotlinClass = if (loaded != null) {
            val binaryClass = v5.e_2.H(loaded)
            if (binaryClass != null) G8.v_2(binaryClass) else null
          } else {
            null
          }
        } else {
          val classFinder: w_2 = ((argument as g_2).a as A8.a_2).c
          (scope.b.a as A8.a_2).d.c().c
          // Without a Java class in the request, the finder is queried with the class id and
          // M8.g_2.g.
          kotlinClass = (classFinder as u8.d_2).a(classId, M8.g_2.g)
        }
        val binaryClass: G8.A_2? = kotlinClass?.a
        val binaryClassId: N8.b_2? = if (binaryClass != null) v8.e_2.a((binaryClass as u8.c_2).a) else null
        var result: Any? = null
        // The result stays null when a binary class id exists unless its b.e().d() is true and c
        // is false.
        if (binaryClassId == null || (binaryClassId.b.e().d() && !binaryClassId.c)) {
          var lookup: Y9.a_2 = B8.t_2.b
          if (binaryClass != null) {
            val reflectClass = binaryClass as u8.c_2
            // Only a binary class whose kind is CLASS can yield a descriptor; any other kind sets
            // the lookup to B8.u_2.b, which ends with a null result.
            if ((reflectClass.b.e as H8.a_2) == H8.a_2.CLASS) {
              val resolver: G8.n_2 = (scope.b.a as A8.a_2).d
              val classData: a9.f_2? = resolver.f(binaryClass)
              val descriptor: f_2? = if (classData == null) {
                null
              } else {
                val components: a9.l_2 = resolver.c()
                components.t.a(v8.e_2.a(reflectClass.a), classData)
              }
              if (descriptor != null) {
                lookup = B8.s_2(descriptor)
              }
            } else {
              lookup = B8.u_2.b
            }
          }
          // B8.s_2 returns its descriptor, B8.u_2 returns null, B8.t_2 falls back to Java class
          // loading, and any other lookup type throws.
          if (lookup is B8.s_2) {
            result = lookup.b
          } else if (lookup !is B8.u_2) {
            if (lookup !is B8.t_2) {
              throw androidx.fragment.app.A_2(0)
            }
            // No Kotlin binary class: try to load the Java class by its binary name
            if (javaClass == null) {
              val classFinder = ((argument as g_2).a as A8.a_2).b
              val fqName: c_2 = classId.h()
              val relativeName = n9.m_2.F1(classId.i().b(), '.', '$')
              val binaryName = if (!fqName.d()) fqName.b() + "." + relativeName else relativeName
              val loaded = Y9.a_2.V(classFinder.a, binaryName)
              javaClass = if (loaded != null) r_2(loaded) else null
            }
            if (javaClass != null) {
              val javaFqName: c_2? = (javaClass as r_2).b()
              // The Java class is accepted only if its qualified name is non-empty by d() and e()
              // of that name equals the scope package.
              if (javaFqName != null && !javaFqName.d() && javaFqName.e() == scope.o.e) {
                result = i_2(argument as g_2, scope.o, javaClass, null)
              }
            }
          }
        }
        return result
      }
      14 -> {
        // The index is looked up first in the optional override array, then in the captured
        // defaults. For example, with three defaults and no override, index 3 fails the range
        // check and F8.c_2.e is returned.
        val index = (o as Number).toInt()
        val overrides = receiver as F8.q_2?
        if (overrides != null) {
          val qualifiers = overrides.a
          if (qualifiers != null) {
            val qualifier = qualifiers[index] as F8.c_2?
            if (qualifier != null) {
              return qualifier
            }
          }
        }
        val defaults = argument as Array<F8.c_2>
        if (index >= 0 && index <= defaults.size - 1) {
          return defaults[index]
        }
        return F8.c_2.e
      }
      15 -> {
        val resolver = receiver as y0.g_2
        val type: h9.e_2? = (argument as F8.a_2).a
        val annotation = o as q8.c_2
        if (annotation is B8.f_2) {
          // A B8.f_2 annotation counts when its g flag is set or the resolver's f is
          // TYPE_PARAMETER_BOUNDS; otherwise the annotation's targets must include the name
          // "TYPE".
          if (annotation.g || (resolver.f as x8.c_2) == x8.c_2.TYPE_PARAMETER_BOUNDS) {
            return true
          }
        }
        if (type != null) {
          val classifier: p8.h_2? = (type as e9.A_2).B0().i()
          if (classifier != null && k_2.r(classifier) != null) {
            val annotationHelper = resolver.b()
            val targets = annotationHelper.c(annotation, m8.o_2.t)
            if (targets != null) {
              val names = annotationHelper.a(targets, false)
              return names.any { it == "TYPE" }
            }
          }
        }
        return false
      }
      16 -> {
        val qualifiers = o as F8.a_2
        val resolver = receiver as y0.g_2
        val type: h9.e_2? = qualifiers.a
        // When resolver.c is set and the l0 and c calls on the type yield a value, the body
        // returns null before any type arguments are paired.
        if (resolver.c) {
          val flexibleType: e9.F_2? = if (type != null) {
            val typeSystem = argument as h9.j_2
            val upperBound = typeSystem.l0(type)
            if (upperBound != null) typeSystem.c(upperBound) else null
          } else {
            null
          }
          if (flexibleType != null) {
            return null
          }
        }
        if (type != null) {
          val typeSystem = argument as h9.j_2
          val constructor: b0_2? = typeSystem.W(type)
          if (constructor != null) {
            val parameters = typeSystem.w(constructor) as Iterable<*>
            val arguments = typeSystem.a0(type) as Iterable<*>
            val parameterIterator = parameters.iterator()
            val argumentIterator = arguments.iterator()
            // Pairing stops at the shorter sequence; for example, three parameters with two
            // arguments build two entries.
            val list = ArrayList<F8.a_2>(Math.min(P7.m_2.o0(parameters, 10), P7.m_2.o0(arguments, 10)))
            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
              val next = parameterIterator.next()
              val typeArgument = argumentIterator.next() as g0_2
              val parameter = next as h9.i_2
              val isStar = typeSystem.T(typeArgument)
              val defaultQualifiers: x8.A_2 = qualifiers.b
              // A star argument keeps the default qualifiers with no type; any other argument gets
              // its own type and qualifiers merged from the defaults and its annotations.
              val item = if (isStar) {
                F8.a_2(null, defaultQualifiers, parameter)
              } else {
                val argumentType: e9.A_2 = typeSystem.h0(typeArgument)
                val annotationHelper = resolver.b()
                val computed: x8.A_2 = annotationHelper.b(defaultQualifiers, argumentType.annotations)
                F8.a_2(argumentType, computed, parameter)
              }
              list.add(item)
            }
            return list
          }
        }
        return null
      }
      18, 19 -> {
        invoke(o as Throwable?)
        return Unit
      }
      else -> {
        val cache = receiver as L9.i_2
        val editor = argument as I1.b_2
        // editor.e() runs while holding the monitor of the captured cache object.
        synchronized(cache) {
          editor.e()
        }
        return Unit
      }
    }
  }

  /**
   * Kind 0 completes the captured completer's future, kind 18 removes the captured Runnable from
   * the handler in a, and any other kind passes argument to e.
   */
  fun invoke(cause: Throwable?) {
    when (kind) {
      0 -> if (cause != null) {
        // A CancellationException cancels the future, any other cause fails it, and a null cause
        // completes it with the value from argument.d(). In all three cases d is set to true
        // first.
        if (cause is CancellationException) {
          val completer = receiver as q.h_2
          completer.d = true
          val future = completer.b
          // a, b and c are cleared only when the future accepts the outcome; if it refuses, they
          // keep their values.
          if (future != null && future.b.cancel(true)) {
            completer.a = null
            completer.b = null
            completer.c = null
          }
        } else {
          val completer = receiver as q.h_2
          completer.d = true
          val future = completer.b
          if (future != null && future.b.i(cause)) {
            completer.a = null
            completer.b = null
            completer.c = null
          }
        }
      } else {
        val completer = receiver as q.h_2
        val value = (argument as C_2).d()
        completer.d = true
        val future = completer.b
        if (future != null && future.b.h(value)) {
          completer.a = null
          completer.b = null
          completer.c = null
        }
      }
      18 -> (receiver as q9.c_2).a.removeCallbacks(argument as Runnable)
      else -> (receiver as x9.d_2).e(argument)
    }
  }
}
