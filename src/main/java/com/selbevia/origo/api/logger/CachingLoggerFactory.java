/*
 * Returns one NamedLogger per name. It creates the logger on the first request and returns the
 * cached logger after that. Both the check and the insert run under the map's lock, so concurrent
 * callers that ask for the same name share one instance.
 */
package com.selbevia.origo.api.logger;

import java.util.HashMap;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public final class CachingLoggerFactory
  implements ILoggerFactory
{
  public final HashMap loggers = new HashMap();

  @Override
  public final Logger getLogger(String name)
  {
    synchronized (this.loggers)
    {
      if (!this.loggers.containsKey(name)) {
        this.loggers.put(name, new NamedLogger(name));
      }
      return (Logger)this.loggers.get(name);
    }
  }
}
