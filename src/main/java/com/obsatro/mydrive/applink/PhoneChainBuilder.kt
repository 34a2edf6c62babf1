/*
 * Assembles the container for AppLink from a queue registry, injected values and five activator
 * components. The same registry is used by the injections and by a shutdown hook that shuts the
 * queues down and empties the registry. Any failure while building goes to the uncaught exception
 * handler and makes buildChain return null, which also sends onDisconnected to the listener.
 */
package com.obsatro.mydrive.applink

import android.content.Context

import com.obsatro.mydrive.applink.bluetooth.activator.BluetoothServerActivator
import com.obsatro.mydrive.applink.reset.ResetActivator
import com.obsatro.mydrive.commons.service.ChainBuilder
import com.obsatro.mydrive.commons.service.ComponentException
import com.obsatro.mydrive.commons.service.Container
import com.obsatro.mydrive.commons.threading.NamedQueue
import com.obsatro.mydrive.commons.threading.NamedQueueRegistry
import com.obsatro.mydrive.data.PndRestConfigurationReader
import com.obsatro.mydrive.distributedsocksserver.commandservice.CommandServiceActivator
import com.obsatro.mydrive.distributedsocksserver.socks.SocksActivator
import com.obsatro.mydrive.distributedsocksserver.socks.SocksConfiguration
import com.obsatro.mydrive.distributedsocksserver.tcp.TcpServiceActivator
import com.obsatro.mydrive.util.logging.Log

@Log(tag = "PhoneChainBuilder")
class PhoneChainBuilder(private val mContext: Context,
                        private val mUncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                        private val mListener: AppLink.StateListener) : ChainBuilder
{

    override fun buildChain(): Container?
    {
        val queueRegistry = createQueueRegistry()
        // The shutdown hook is added only when a container was built; onDisconnected is sent only
        // when none was, since nothing will start.
        return createContainer(queueRegistry)?.apply {
            addShutdownHook(createQueueCleanupTask(queueRegistry))
        }.also { if (it == null) mListener.onDisconnected() }
    }

    private fun createContainer(queueRegistry: NamedQueueRegistry): Container?
    {
        return try
        {
            Container().apply {
                registerInjections(queueRegistry)
                registerComponents()
            }
        }
        catch (e: ComponentException)
        {
            // Build failures are reported to the handler, which AppLink forwards to onError,
            // instead of being thrown to the caller.
            mUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
            null
        }
        catch (e: Throwable)
        {
            mUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
            null
        }
    }

    private fun Container.registerComponents()
    {
        register(BluetoothServerActivator::class.java)
        register(CommandServiceActivator::class.java)
        register(TcpServiceActivator::class.java)
        register(SocksActivator::class.java)
        register(ResetActivator::class.java)
    }

    private fun Container.registerInjections(queueRegistry: NamedQueueRegistry)
    {
        // Each value is registered under its own type with priority 10, so nothing here outranks
        // another.
        register(Context::class.java, mContext, DEFAULT_PRIORITY)
        register(AppLink.StateListener::class.java, mListener, DEFAULT_PRIORITY)
        register(NamedQueueRegistry::class.java, queueRegistry, DEFAULT_PRIORITY)
        register(Thread.UncaughtExceptionHandler::class.java, mUncaughtExceptionHandler, DEFAULT_PRIORITY)
        // The REST configuration is read here, during container creation, so a failing read ends
        // up in the catch blocks of createContainer.
        register(SocksConfiguration::class.java, createSocksConfiguration(), DEFAULT_PRIORITY)
    }

    private fun createQueueRegistry(): NamedQueueRegistry
    {
        return NamedQueueRegistry().apply {
            // The Bluetooth and command service activators share one queue, and the SOCKS and TCP
            // activators get one each, so three queues exist.
            addQueue(this, "CommunicationQueue", BluetoothServerActivator::class.java, CommandServiceActivator::class.java)
            addQueue(this, "SocksQueue", SocksActivator::class.java)
            addQueue(this, "TcpQueue", TcpServiceActivator::class.java)
        }
    }

    private fun addQueue(queueRegistry: NamedQueueRegistry, queueName: String, vararg classes: Class<*>)
    {
        // No queue is created for an empty class list.
        if (classes.isNotEmpty())
        {
            val queue = NamedQueue(queueName, mUncaughtExceptionHandler)
            // Registers the same NamedQueue instance for every class passed in, which is how those
            // classes share a queue.
            classes.forEach { queueRegistry.register(it, queue) }
        }
    }

    private fun createQueueCleanupTask(queueRegistry: NamedQueueRegistry): Runnable
    {
        return Runnable {
            // Runs on a new thread so the shutdown hook returns at once. On that thread the queues
            // are shut down before the registry is cleared, and onDisconnected comes last.
            Thread {
                queueRegistry.allQueues.forEach { it.shutdown() }
                queueRegistry.clear()
                mListener.onDisconnected()
            }.start()
        }
    }

    private fun createSocksConfiguration(): SocksConfiguration
    {
        val restConfiguration = PndRestConfigurationReader.read(mContext)
        return SocksConfiguration(SOCKS_SERVER_HOST, SOCKS_SERVER_PORT, restConfiguration.first, restConfiguration.second)
    }

    companion object
    {
        private const val SOCKS_SERVER_HOST = "127.0.0.1"
        private const val SOCKS_SERVER_PORT = 0 //Dynamic port
        private const val DEFAULT_PRIORITY: Int = 10
    }
}
