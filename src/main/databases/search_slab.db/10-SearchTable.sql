-- Phrases of the tutorial pages that the phone search finds: _image is the topic view, _pages the page it is on,
-- _totalpage the topic's page count, _yloc the scroll offset of the phrase on that page
CREATE TABLE SearchTable (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _yloc INTEGER, _pages INTEGER, _totalpage INTEGER);
INSERT INTO SearchTable VALUES (1, 'Hello - Olá', 'greetings00and00general00words', 0, 1, 3);
INSERT INTO SearchTable VALUES (2, 'Good morning - Bom dia', 'greetings00and00general00words', 120, 1, 3);
INSERT INTO SearchTable VALUES (3, 'Good night - Boa noite', 'greetings00and00general00words', 40, 2, 3);
INSERT INTO SearchTable VALUES (4, 'Thank you - Obrigado / Obrigada', 'greetings00and00general00words', 0, 3, 3);
INSERT INTO SearchTable VALUES (5, 'One, two, three - Um, dois, três', 'numbers', 0, 1, 2);
INSERT INTO SearchTable VALUES (6, 'How much is it? - Quanto custa?', 'numbers', 80, 2, 2);
INSERT INTO SearchTable VALUES (7, 'Let''s meet tomorrow - Vamos nos encontrar amanhã', 'making00plans', 0, 1, 2);
INSERT INTO SearchTable VALUES (8, 'Are you free tonight? - Você está livre hoje à noite?', 'making00plans', 60, 2, 2);
INSERT INTO SearchTable VALUES (9, 'Where is the baggage claim? - Onde fica a esteira de bagagem?', 'at00the00airport', 0, 2, 2);
